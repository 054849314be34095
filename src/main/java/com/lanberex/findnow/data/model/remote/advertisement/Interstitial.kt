/*
 * Holds one placement's settings per network, each an AdObject under the JSON keys Facebook, Admob
 * and Admost.
 */
package com.lanberex.findnow.data.model.remote.advertisement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Height is a plain Int that defaults to 1 in the constructor.
 */
data class Interstitial(
    @SerializedName("Facebook") val facebook: AdObject,
    @SerializedName("Admob") val admob: AdObject,
    @SerializedName("Admost") val admost: AdObject,
    @SerializedName("height") val height: Int = 1
): Serializable
