/*
 * Receives IronSource interstitial callbacks, logs each one, republishes it as an AdEvent through
 * AdNotifier and keeps the manager's adOnScreen and adShowingInProgress flags in step.
 * Constructing the class registers its platformListener with IronSource. A load failure, a close
 * and a show failure each end a show attempt: they clear adShowingInProgress, then run and discard
 * the one-shot onAfterAd hook. Only a close also invokes the provider's dismiss listener.
 */
package hera.provider.ironsource

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.utils.Loggable
import hera.utils.Logger

class IronsourceInterstitialListener(
    private val interstitialManager: IronsourceInterstitialManager,
    private val provider: IronsourceMediation
) : Loggable {

    /**
     * One-shot hook run when a show attempt ends; each ending callback resets it to a no-op after
     * invoking it, so a hook assigned once fires at most once.
     */
    var onAfterAd: () -> Unit = {}

    val platformListener: InterstitialListener = object : InterstitialListener {
        // Computed on each access, so every published event gets a fresh AdConfig that is not tied
        // to the action passed to show.
        private val config: AdConfig
            get() = AdConfig.InterstitialAd("")

        override fun onInterstitialAdOpened() {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: On Shown", null)
            AdNotifier.publish(AdEvent.AdShown(config))
            // Setting this starts the manager's 30-second fallback timer, which clears the
            // on-screen state if no close or show failure arrives.
            interstitialManager.adOnScreen = true
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: onFail :${error?.errorMessage}", null)
            // A failed load releases the show guard, so a later show call is not turned away as
            // already in progress.
            interstitialManager.adShowingInProgress = false
            AdNotifier.publish(AdEvent.AdFailed(config, "$error"))
            onAfterAd()
            onAfterAd = {}
        }

        override fun onInterstitialAdReady() {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: OnReady", null)
            AdNotifier.publish(AdEvent.AdLoaded(config))
        }

        override fun onInterstitialAdClosed() {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: On Dismiss", null)
            interstitialManager.adShowingInProgress = false
            AdNotifier.publish(AdEvent.AdClosed(config))
            interstitialManager.adOnScreen = false
            // Only a real dismissal notifies the listener registered through
            // IronsourceMediation.setOnAdDismissListener.
            provider.adDismissListener()
            onAfterAd()
            onAfterAd = {}
        }

        override fun onInterstitialAdShowSucceeded() {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: onInterstitialAdShowSucceeded", null)
        }

        override fun onInterstitialAdShowFailed(error: IronSourceError?) {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: On Ad Show Failed: ${error?.errorMessage}", null)
            interstitialManager.adShowingInProgress = false
            // A show failure is reported as AdClosed rather than AdFailed, and the dismiss
            // listener is not called on this path.
            AdNotifier.publish(AdEvent.AdClosed(config))
            interstitialManager.adOnScreen = false
            onAfterAd()
            onAfterAd = {}
        }

        override fun onInterstitialAdClicked() {
            Logger.log("HERA", "${this@IronsourceInterstitialListener.javaClass.simpleName}: clicked", null)
            AdNotifier.publish(AdEvent.AdClicked(config))
        }
    }

    init {
        // The manager creates this listener without keeping a reference, so this registration is
        // how the SDK reaches it.
        IronSource.setInterstitialListener(platformListener)
    }
}
