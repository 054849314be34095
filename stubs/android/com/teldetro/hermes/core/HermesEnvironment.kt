// Stands in for com.teldetro.hermes.core.HermesEnvironment of the Hermes messaging SDK (not served).
package com.teldetro.hermes.core

enum class HermesEnvironment {
    STAGE,
    PRODUCTION
}
