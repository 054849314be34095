/*
 * Lists the two environments: sandbox and production.
 */
package com.teldetro.momus.data.model

enum class MomusEnvironment {
    SANDBOX,
    PRODUCTION
}
