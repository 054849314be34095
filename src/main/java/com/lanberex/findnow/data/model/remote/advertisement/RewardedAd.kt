/*
 * Rewarded-ad settings: a type string, an init key and a unit id list, all nullable.
 */
package com.lanberex.findnow.data.model.remote.advertisement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardedAd(
    @SerializedName("type") val type: String?,
    @SerializedName("initKey") val initKey: String?,
    @SerializedName("unitId") val unitId: List<String?>?
): Serializable
