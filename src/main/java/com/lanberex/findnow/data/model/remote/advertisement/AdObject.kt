/*
 * Gson-mapped settings for one ad network: an on/off status, init key, nullable unit id list and
 * priority.
 */
package com.lanberex.findnow.data.model.remote.advertisement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only priority is var, so it can be changed after parsing.
 */
data class AdObject(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("initKey") val initKey: String?,
    @SerializedName("unitId") val unitId: List<String?>?,
    @SerializedName("priority") var priority: Int = 0
): Serializable
