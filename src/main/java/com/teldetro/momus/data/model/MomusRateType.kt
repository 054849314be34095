/*
 * Pairs each rate type with its lowercase string value.
 */
package com.teldetro.momus.data.model

enum class MomusRateType(val value: String) {
    CUSTOM_RATE_US("custom"),
    NATIVE_RATE_US("native")
}
