/*
 * Body of the referrals call: attribution key/value pairs plus a gps_adid that may be null.
 */
package com.teldetro.aresx.network.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralsRequest(
    @Json(name = "attributions")
    val attributions: Map<String, String>,
    @Json(name = "gps_adid")
    val gps_adid: String?,
)
