package hera.provider.base

import android.app.Activity
import hera.utils.HeraProvider
import java.util.Timer

interface InterstitialMediationManager<AD_LISTENER, AD_UNIT, AD> {
    val interstitialAds: MutableMap<String, AD>
    var adShowingInProgress: Boolean
    var globalTimer: Timer?
    var canShowAd: Boolean
    val provider: HeraProvider

    fun requestInterstitial(activity: Activity, adId: String, action: String, onLoaded: (() -> Unit)?)

    fun loadAd(activity: Activity, action: String)

    fun show(activity: Activity, adId: String, action: String, tag: String)
}
