/*
 * Holds the rating-prompt settings that Gson fills from the JSON keys named in each
 * @SerializedName, and implements Serializable so Java serialization can write it.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isRateDeepLink is the only nullable field, so callers must handle null there; the other flags,
 * intervals and limits are non-null.
 */
data class Raiting(
    @SerializedName("isRateShow")
    val isRateShow: Boolean,
    @SerializedName("isRateShowInInvite")
    val isRateShowInInvite: Boolean,
    @SerializedName("showRatingOnInit")
    val showRatingOnInit: Boolean,
    @SerializedName("isRateDeepLink")
    val isRateDeepLink: Boolean ?,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("intervalInvite")
    val intervalInvite: Int,
    @SerializedName("intervalDeepLink")
    val intervalDeepLink: Int,
    @SerializedName("pointLimit")
    val pointLimit: Int,
    @SerializedName("maxShowCount")
    val maxShowCount: Int
) : Serializable
