/*
 * Wraps a Meta with an Advertisement result that may be null, so callers must check it first.
 */
package com.lanberex.findnow.data.model.remote.advertisement

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta
import java.io.Serializable

data class AdvertisementResponse(
    @SerializedName("meta") val meta: Meta,
    @SerializedName("result") val result: Advertisement?
): Serializable
