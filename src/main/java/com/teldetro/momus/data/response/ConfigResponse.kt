/*
 * Moshi-mapped config payload where the JSON keys showing_first, rate_actions and showing_next map
 * to camelCase properties, each with a default.
 */
package com.teldetro.momus.data.response

import com.squareup.moshi.Json

data class ConfigResponse(
    val show: Boolean = false,
    val type: String? = null,
    @Json(name = "showing_first")val showingFirst: Boolean? = null,
    @Json(name = "rate_actions")val rateActions: List<RateActions>? = emptyList(),
    @Json(name = "showing_next")val showingNext: Boolean? = null
)
