/*
 * Carries the device, app and locale details sent in the body of the init call. Moshi uses the
 * snake_case name in each @Json annotation as the JSON key, and no property is nullable.
 */
package com.teldetro.aresx.network.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitRequest(
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "secret")
    val secret: String,
    @Json(name = "app_platform")
    val appPlatform: String,
    @Json(name = "app_version")
    val appVersion: String,
    @Json(name = "lang_file_updated_date")
    val langFileUpdateDate: String,
    @Json(name = "time_zone")
    val timeZone: String,
    @Json(name = "device_language")
    val deviceLanguage: String,
    @Json(name = "downloaded_from_store")
    val downloadedFromStore: Boolean,
    @Json(name = "device_region")
    val deviceRegion: String
)
