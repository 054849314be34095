/*
 * Gson-mapped response envelope that pairs a Meta block with the VerifyResult under "result".
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

data class VerifyResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: VerifyResult
)
