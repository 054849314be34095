/*
 * Holds the full ad configuration: global switches and timing values, one Interstitial set per
 * placement (general, after landing, after tab change, after limit landing), an optional banner
 * and rewarded-ad settings.
 */
package com.lanberex.findnow.data.model.remote.advertisement

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only interstitial is var and can be replaced after parsing; banner and bannerStatus may be null,
 * while every other field is declared non-null.
 */
data class Advertisement(
    @SerializedName("status") val status: Boolean,
    @SerializedName("adsShowAfterLanding") val adsShowAfterLanding: Boolean,
    @SerializedName("introAdEnable") val introAdEnable: Boolean,
    @SerializedName("interval") val interval: Int,
    @SerializedName("startDelay") val startDelay: Int,
    @SerializedName("interstitial") var interstitial: Interstitial,
    @SerializedName("interstitialAfterLanding") val interstitialAfterLanding: Interstitial,
    @SerializedName("interstitialAfterTabChange") val interstitialAfterTabChange: Interstitial,
    @SerializedName("interstitialAfterLimitLanding") val interstitialAfterLimitLanding: Interstitial,
    @SerializedName("banner") val banner: Interstitial?,
    @SerializedName("bannerStatus") val bannerStatus: Boolean?,
    @SerializedName("rewardedAd") val rewardedAd : RewardedAd
): Serializable
