/*
 * Connects IronSource rewarded video to RewardedMediationManager. Load requests never start an SDK
 * load; they are answered from the listener's cached availability. Show, availability and capping
 * calls go straight to IronSource, with the action string used as the placement name. rewardedAds
 * is never filled.
 */
package hera.provider.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.RewardedMediationManager
import hera.utils.Loggable

class IronsourceRewardedManager(provider: IronsourceMediation) :
    RewardedMediationManager<Unit, Unit, IronsourceRewardedAd>, Loggable {

    private val listener = IronsourceRewardedListener(provider)

    override val rewardedAds: Map<String, IronsourceRewardedAd> = mutableMapOf()

    /**
     * adId and onLoaded are ignored, so results arrive only as AdNotifier events.
     */
    override fun requestRewarded(activity: Activity, adId: String, action: String, onLoaded: (() -> Unit)?) {
        loadAd(activity, action)
    }

    override fun loadAd(activity: Activity, action: String) {
        // true publishes AdLoaded at once and false publishes AdFailed at once. Null queues the
        // action until the first availability callback.
        when (listener.ready) {
            true -> {
                AdNotifier.publish(
                    AdEvent.AdLoaded(
                        AdConfig.RewardedAd(action = action)
                    )
                )
            }
            false -> {
                AdNotifier.publish(AdEvent.AdFailed(config = AdConfig.RewardedAd(action = action), null))

            }
            else -> {
                listener.waitingToLoad.add(action)
            }
        }
    }

    override fun show(activity: Activity, adId: String, action: String, tag: String?) {
        IronSource.showRewardedVideo(action)
    }
    
    override fun isAvailable(): Boolean = IronSource.isRewardedVideoAvailable()
    override fun isCapped(action: String): Boolean = IronSource.isRewardedVideoPlacementCapped(action)
}
