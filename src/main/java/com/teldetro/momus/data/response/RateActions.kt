package com.teldetro.momus.data.response

/**
 * Actions configured for a star rating
 */
data class RateActions(
    val star: String? = null,
    val actions: List<String> = emptyList()
)
