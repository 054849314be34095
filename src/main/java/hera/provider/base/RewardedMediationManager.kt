package hera.provider.base

import android.app.Activity

interface RewardedMediationManager<AD_LISTENER, AD_UNIT, AD> {
    val rewardedAds: Map<String, AD>

    fun requestRewarded(activity: Activity, adId: String, action: String, onLoaded: (() -> Unit)?)

    fun loadAd(activity: Activity, action: String)

    fun show(activity: Activity, adId: String, action: String, tag: String?)

    fun isAvailable(): Boolean

    fun isCapped(action: String): Boolean
}
