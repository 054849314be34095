package hera.provider.dummy

import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.RewardedMediationManager

object DefaultRewardedManager : RewardedMediationManager<Unit, Unit, DummyRewardedAd> {
    override val rewardedAds = mutableMapOf<String, DummyRewardedAd>()
    override fun loadAd(activity: Activity, action: String) {
        // No implementation for loading rewarded ads
    }

    override fun requestRewarded(
        activity: Activity,
        adId: String,
        action: String,
        onLoaded: (() -> Unit)?
    ) {
        AdNotifier.publish(AdEvent.AdLoaded(AdConfig.RewardedAd(action)))
    }

    override fun show(
        activity: Activity,
        adId: String,
        action: String,
        tag: String?,
    ) {
        AdNotifier.publish(AdEvent.AdClosed(AdConfig.RewardedAd(action)))
    }

    /**
     * Since isAvailable returns false and isCapped returns true for every action, callers that
     * check either one never reach show here.
     */
    override fun isAvailable(): Boolean = false

    override fun isCapped(action: String): Boolean = true
}
