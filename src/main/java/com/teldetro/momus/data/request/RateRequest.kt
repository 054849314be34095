/*
 * JSON request body with a user's integer rate, user properties, action and client strings.
 */
package com.teldetro.momus.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names set the wire keys, so renaming a Kotlin property leaves the JSON unchanged.
 */
@JsonClass(generateAdapter = true)
data class RateRequest(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "rate") val rate: Int,
    @Json(name = "advertise_attributions") val advertiseAttributions: Map<String, String>,
    @Json(name = "action") val action: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "client") val client: String,
)
