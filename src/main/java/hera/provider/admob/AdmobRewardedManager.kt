package hera.provider.admob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.RewardedMediationManager
import hera.utils.Loggable

/**
 * One AdMob rewarded ad per action. show loads the ad first when it is not loaded yet.
 */
class AdmobRewardedManager(private val admobManager: AdmobMediation) :
    RewardedMediationManager<RewardedAdCallback, RewardedAd, RewardedAd>, Loggable {

    override val rewardedAds: MutableMap<String, RewardedAd> = mutableMapOf()

    override fun requestRewarded(activity: Activity, adId: String, action: String, onLoaded: (() -> Unit)?) {
        if (admobManager.initFailed) {
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.RewardedAd(action), "init failed"))
            return
        }
        val ad = RewardedAd(activity, adId)
        rewardedAds[action] = ad
        ad.loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                "$action loaded".log()
                AdNotifier.publish(AdEvent.AdLoaded(AdConfig.RewardedAd(action)))
                onLoaded?.invoke()
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                "$action failed to load: $errorCode".log()
                rewardedAds.remove(action)
                AdNotifier.publish(AdEvent.AdFailed(AdConfig.RewardedAd(action), "$errorCode"))
            }
        })
    }

    override fun loadAd(activity: Activity, action: String) {
        "$action is loaded on request".log()
    }

    override fun show(activity: Activity, adId: String, action: String, tag: String?) {
        val ad = rewardedAds[action]
        if (ad == null || !ad.isLoaded) {
            "$action not loaded yet, loading before showing".log()
            requestRewarded(activity, adId, action) { if (rewardedAds[action]?.isLoaded == true) show(activity, adId, action, tag) }
            return
        }
        ad.show(activity, object : RewardedAdCallback() {
            override fun onRewardedAdOpened() = AdNotifier.publish(AdEvent.AdShown(AdConfig.RewardedAd(action)))

            override fun onUserEarnedReward(reward: RewardItem) =
                AdNotifier.publish(AdEvent.AdCompleted(AdConfig.RewardedAd(action)))

            override fun onRewardedAdClosed() {
                rewardedAds.remove(action)
                AdNotifier.publish(AdEvent.AdClosed(AdConfig.RewardedAd(action)))
                admobManager.adDismissListener()
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                rewardedAds.remove(action)
                AdNotifier.publish(AdEvent.AdFailed(AdConfig.RewardedAd(action), "$errorCode"))
            }
        })
    }

    override fun isAvailable(): Boolean = rewardedAds.values.any { it.isLoaded }

    /**
     * AdMob does not cap placements; nothing can be shown only when its init failed.
     */
    override fun isCapped(action: String): Boolean = admobManager.initFailed
}
