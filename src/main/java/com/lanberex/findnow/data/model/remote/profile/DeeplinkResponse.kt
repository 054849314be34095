/*
 * Maps a JSON reply made of a meta block and a nullable Boolean result.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

data class DeeplinkResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: Boolean?
)
