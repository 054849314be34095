package com.teldetro.aresx.network.data.response

/**
 * is_premium is 1 for a premium user and 0 otherwise.
 */
data class InitResponseData(
    val is_premium: Int = 0
)
