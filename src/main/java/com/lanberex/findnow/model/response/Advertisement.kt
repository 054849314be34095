/*
 * Groups ad settings: an intro flag, a nullable status, interval and start delay, and three
 * Interstitial configurations.
 */
package com.lanberex.findnow.model.response

data class Advertisement(
    val introAdEnable: Boolean,
    var status: Boolean?,
    var interval: Int?,
    var startDelay: Int?,
    val interstitialAfterLanding: Interstitial,
    val interstitialAfterTabChange: Interstitial,
    val interstitialAfterLimitLanding: Interstitial
)
