/*
 * Wraps a reply as a Meta block and a plain ProfileResult, with no follow info alongside.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

data class ProfileResponse(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("result") val result: ProfileResult
)
