/*
 * Gson-mapped envelope pairing a Meta block with a PreSettingsResult under "result".
 */
package com.lanberex.findnow.data.model.remote.queryresponse

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta
import java.io.Serializable

/**
 * The result is nullable, so callers must handle a response that has no settings object.
 */
data class PreSettingsResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: PreSettingsResult?
) : Serializable
