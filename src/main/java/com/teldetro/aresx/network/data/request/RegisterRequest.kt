/*
 * Seven non-null strings, each bound by @Json to a snake_case JSON key such as deviceId to
 * "device_id", so every key must appear with a non-null value when read.
 */
package com.teldetro.aresx.network.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(

    @Json(name = "service_security_code")
    val serviceSecurityCode: String,

    @Json(name = "device_id")
    val deviceId: String,

    @Json(name = "secret")
    val secret: String,

    @Json(name = "country_code")
    val countryCode: String,

    @Json(name = "language_code")
    val languageCode: String,

    @Json(name = "time_zone")
    val timeZone: String,

    @Json(name = "app_platform")
    val appPlatform: String,
)
