/*
 * Pairs a profile with its follow information, and Gson may leave either one null.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

data class FollowResult(
    @SerializedName("profile") var profileResult: ProfileResult?,
    @SerializedName("followInfo") val followInfo: FollowInfo?
)
