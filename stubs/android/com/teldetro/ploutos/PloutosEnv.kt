// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served: its environments.
package com.teldetro.ploutos

enum class PloutosEnv {
    TEST,
    PRODUCTION,
}
