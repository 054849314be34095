/*
 * Stands in for interstitial ads when the provider is NONE, so no ad network is involved. Loading
 * does nothing. Requesting an ad publishes AdLoaded for the action at once. Showing one publishes
 * AdClosed at once. Callers therefore get their results only through AdNotifier events, never from
 * the onLoaded callback.
 */
package hera.provider.dummy

import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.InterstitialMediationManager
import hera.utils.HeraProvider
import java.util.Timer

object DefaultInterstitialManager : InterstitialMediationManager<Unit, Unit, DummyInterstitialAd> {
    /**
     * Starts empty, and nothing in this object adds entries to it.
     */
    override val interstitialAds = mutableMapOf<String, DummyInterstitialAd>()
    override val provider: HeraProvider
        get() = HeraProvider.NONE

    override fun loadAd(
        activity: Activity,
        action: String,
    ) {
        // No implementation for loading ads
    }

    override fun requestInterstitial(
        activity: Activity,
        adId: String,
        action: String,
        onLoaded: (() -> Unit)?,
    ) {
        // No ad is fetched and adId is ignored. A new InterstitialAd config is built from the
        // action and announced as loaded right away.
        AdNotifier.publish(AdEvent.AdLoaded(AdConfig.InterstitialAd(action)))
    }

    override fun show(
        activity: Activity,
        adId: String,
        action: String,
        tag: String,
    ) {
        // Publishing AdClosed at once lets code that waits for the ad to finish carry on as if it
        // had been shown and dismissed.
        AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))
    }

    override var adShowingInProgress: Boolean = false
    override var globalTimer: Timer? = null
    override var canShowAd: Boolean = false
}
