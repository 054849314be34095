package hera.provider.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostFullScreenCallBack
import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.RewardedMediationManager
import hera.utils.Loggable

/**
 * AdMost rewarded ads (full-screen units of a rewarded zone), one per action.
 */
class AdmostRewardedManager(private val admostManager: AdmostMediation) :
    RewardedMediationManager<AdMostAdListener, AdMostInterstitial, AdMostInterstitial>, Loggable {

    override val rewardedAds: MutableMap<String, AdMostInterstitial> = mutableMapOf()
    private val onLoadedListeners = mutableMapOf<String, () -> Unit>()

    override fun requestRewarded(activity: Activity, adId: String, action: String, onLoaded: (() -> Unit)?) {
        if (admostManager.initFailed) {
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.RewardedAd(action), "init failed"))
            return
        }
        val ad = AdMostInterstitial(activity, adId, null)
        ad.setListener(listenerFor(action))
        rewardedAds[action] = ad
        onLoaded?.let { onLoadedListeners[action] = it }
        loadAd(activity, action)
    }

    override fun loadAd(activity: Activity, action: String) {
        "$action loading".log()
        rewardedAds[action]?.refreshAd(false)
    }

    override fun show(activity: Activity, adId: String, action: String, tag: String?) {
        val ad = rewardedAds[action]
        if (ad?.isLoaded == true) {
            ad.show(tag)
        } else if (ad?.isLoading != true) {
            requestRewarded(activity, adId, action) { show(activity, adId, action, tag) }
        } else {
            onLoadedListeners[action] = { show(activity, adId, action, tag) }
        }
    }

    override fun isAvailable(): Boolean = rewardedAds.values.any { it.isLoaded }

    override fun isCapped(action: String): Boolean = admostManager.initFailed

    private fun listenerFor(action: String) = object : AdMostFullScreenCallBack {
        override fun onReady(network: String?, ecpm: Int) {
            AdNotifier.publish(AdEvent.AdLoaded(AdConfig.RewardedAd(action)))
            onLoadedListeners.remove(action)?.invoke()
        }

        override fun onFail(errorCode: Int) {
            "$action failed: $errorCode".log()
            rewardedAds.remove(action)
            onLoadedListeners.remove(action)
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.RewardedAd(action), "$errorCode"))
        }

        override fun onDismiss(message: String?) {
            rewardedAds.remove(action)
            AdNotifier.publish(AdEvent.AdClosed(AdConfig.RewardedAd(action)))
            admostManager.adDismissListener()
        }

        override fun onShown(network: String?) {
            AdNotifier.publish(AdEvent.AdShown(AdConfig.RewardedAd(action)))
        }

        override fun onClicked(network: String?) {
            AdNotifier.publish(AdEvent.AdClicked(AdConfig.RewardedAd(action)))
        }

        override fun onComplete(network: String?) {
            AdNotifier.publish(AdEvent.AdCompleted(AdConfig.RewardedAd(action)))
        }

        override fun onStatusChanged(statusCode: Int) {
            "$action status $statusCode".log()
        }
    }
}
