/*
 * JSON request body carrying user properties plus an action string.
 */
package com.teldetro.momus.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds this adapter at compile time, and each Json name fixes the snake_case
 * wire key.
 */
@JsonClass(generateAdapter = true)
data class FetchConfigRequest(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "advertise_attributions") val advertiseAttributions: Map<String, String>,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "action") val action: String,
)
