/*
 * Turns IronSource rewarded-video callbacks into AdNotifier events and records ad availability for
 * the manager. Building an instance registers platformListener with IronSource, so callbacks reach
 * it from then on. ready stays null until the first availability callback. waitingToLoad holds
 * actions requested before that, and onRewardedVideoAvailabilityChanged answers them. Shown,
 * closed and show-failed events carry an empty action; only rewarded and clicked events use the
 * placement name.
 */
package hera.provider.ironsource

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.utils.Loggable
import hera.utils.Logger

class IronsourceRewardedListener(val provider: IronsourceMediation) : Loggable {

    /**
     * Null means no availability callback has arrived yet; true or false repeats the last one
     * reported. Only the availability callback sets it.
     */
    var ready: Boolean? = null
        private set
    /**
     * Actions whose load request came while ready was null; the manager adds to it and only a true
     * availability removes entries.
     */
    var waitingToLoad: MutableSet<String> = mutableSetOf()

    val platformListener: RewardedVideoListener = object : RewardedVideoListener {
        override fun onRewardedVideoAdOpened() {
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: On Shown")
            AdNotifier.publish(
                AdEvent.AdShown(
                    getConfig()
                )
            )
        }

        override fun onRewardedVideoAdClosed() {
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: On Dismiss")
            AdNotifier.publish(AdEvent.AdClosed(getConfig()))
            // Runs after AdClosed is published, so subscribers see the close before the provider's
            // dismiss callback.
            provider.adDismissListener.invoke()
        }

        override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
            val msg = "Rewarded video availability changed: $available"
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: $msg")
            ready = available
            // Ids are gathered here and removed after the loop, because removing from
            // waitingToLoad inside forEach would throw ConcurrentModificationException.
            val loaded = mutableSetOf<String>()
            // When available, every queued id gets AdLoaded and is removed. When unavailable, each
            // one gets AdFailed with its own id but stays queued, so a later true still answers
            // it.
            waitingToLoad.forEach { waitingId ->
                if (available) {
                    loaded.add(waitingId)
                    AdNotifier.publish(AdEvent.AdLoaded(getConfig(waitingId)))
                } else {
                    AdNotifier.publish(AdEvent.AdFailed(getConfig(waitingId), null))
                }
            }
            waitingToLoad.removeAll(loaded)
        }

        override fun onRewardedVideoAdStarted() {
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: onRewardedVideoAdStarted")
            // Rewarded Video ad started playing
        }

        override fun onRewardedVideoAdEnded() {
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: onRewardedVideoAdEnded")
            // Rewarded Video ad finished playing

        }

        // A null placement gives an empty action; a placement named "coins" publishes AdCompleted
        // with action "coins".
        override fun onRewardedVideoAdRewarded(placement: Placement?) {
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: completed")
            AdNotifier.publish(
                AdEvent.AdCompleted(
                    getConfig(placement?.placementName.orEmpty())
                )
            )
        }

        override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
            val msg = "On Ad Show Failed: ${error?.errorMessage}"
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: $msg")
            // A failed show is published as AdClosed, and unlike onRewardedVideoAdClosed it does
            // not call provider.adDismissListener.
            AdNotifier.publish(AdEvent.AdClosed(getConfig()))
            // The Rewarded Video ad failed to open.
        }

        override fun onRewardedVideoAdClicked(placement: Placement?) {
            Logger.log("HERA", "${this@IronsourceRewardedListener.javaClass.simpleName}: clicked")
            AdNotifier
                .publish(
                    AdEvent.AdClicked(
                        getConfig(placement?.placementName.orEmpty())
                    )
                )
        }


        // The empty default is the action used by every callback that passes no name.
        private fun getConfig(name: String = "") =
            AdConfig.RewardedAd(action = name)

    }

    init {
        IronSource.setRewardedVideoListener(platformListener)
    }
}
