// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), which is not served: it loads no ads and reports so through its listeners.
// Settings are kept; init completes; every load and show fails with "no ads to show", and rewarded video
// is reported unavailable.
package com.ironsource.mediationsdk

import android.app.Activity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.logger.IronSourceLogger
import com.ironsource.mediationsdk.logger.LogListener
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

object IronSource {

    private var interstitialListener: InterstitialListener? = null
    private var rewardedVideoListener: RewardedVideoListener? = null
    private var logListener: LogListener? = null
    private var initialized = false

    val metaData = mutableMapOf<String, String>()
    var consent: Boolean? = null
        private set
    var userId: String? = null
        private set
    var adaptersDebug = false
        private set
    var trackNetworkState = false
        private set
    var resumedActivity: Activity? = null
        private set

    private fun noAds() = IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show")

    private fun log(message: String) {
        logListener?.onLog(IronSourceLogger.IronSourceTag.API, message, 0)
    }

    @JvmStatic
    fun init(activity: Activity, appKey: String?, listener: InitializationListener) {
        initialized = !appKey.isNullOrEmpty()
        log("init appKey=$appKey initialized=$initialized")
        rewardedVideoListener?.onRewardedVideoAvailabilityChanged(false)
        listener.onInitializationComplete()
    }

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener) {
        interstitialListener = listener
    }

    @JvmStatic
    fun setRewardedVideoListener(listener: RewardedVideoListener) {
        rewardedVideoListener = listener
        if (initialized) listener.onRewardedVideoAvailabilityChanged(false)
    }

    @JvmStatic
    fun setLogListener(listener: LogListener) {
        logListener = listener
    }

    @JvmStatic
    fun loadInterstitial() {
        log("loadInterstitial")
        interstitialListener?.onInterstitialAdLoadFailed(noAds())
    }

    @JvmStatic
    fun showInterstitial(placementName: String) {
        log("showInterstitial $placementName")
        interstitialListener?.onInterstitialAdShowFailed(noAds())
    }

    @JvmStatic
    fun showRewardedVideo(placementName: String) {
        log("showRewardedVideo $placementName")
        rewardedVideoListener?.onRewardedVideoAdShowFailed(noAds())
    }

    @JvmStatic
    fun isRewardedVideoAvailable(): Boolean = false

    @JvmStatic
    fun isRewardedVideoPlacementCapped(placementName: String): Boolean = false

    @JvmStatic
    fun onPause(activity: Activity) {
        if (resumedActivity === activity) resumedActivity = null
    }

    @JvmStatic
    fun onResume(activity: Activity) {
        resumedActivity = activity
    }

    @JvmStatic
    fun setConsent(consent: Boolean) {
        this.consent = consent
    }

    @JvmStatic
    fun setMetaData(key: String, value: String) {
        metaData[key] = value
    }

    @JvmStatic
    fun setAdaptersDebug(enabled: Boolean) {
        adaptersDebug = enabled
    }

    @JvmStatic
    fun shouldTrackNetworkState(activity: Activity, track: Boolean) {
        trackNetworkState = track
    }

    @JvmStatic
    fun setUserId(userId: String) {
        this.userId = userId
    }
}
