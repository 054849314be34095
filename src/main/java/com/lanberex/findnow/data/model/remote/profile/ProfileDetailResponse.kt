/*
 * Wraps a reply holding a Meta block and a FollowResult with both profile and follow info.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

data class ProfileDetailResponse(
    @SerializedName("meta") var meta: Meta,
    @SerializedName("result") val result: FollowResult
)
