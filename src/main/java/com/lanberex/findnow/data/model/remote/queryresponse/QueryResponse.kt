/*
 * Gson-mapped envelope pairing a Meta block with an optional QueryPhoneResult under "result".
 */
package com.lanberex.findnow.data.model.remote.queryresponse

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta
import java.io.Serializable

/**
 * The result is null when the JSON has no "result" object, so callers must check it first.
 */
data class QueryResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: QueryPhoneResult?
) : Serializable
