package com.teldetro.sams.data

import com.squareup.moshi.Json

/**
 * dvId is left null on a first registration and carries the stored device id afterwards.
 */
data class RegisterRequest(
    @Json(name = "language") val language: String,
    @Json(name = "country") val country: String,
    @Json(name = "dv_id") val dvId: String?
)
