/*
 * Keeps at most one ad per action in interstitialAds, creating and loading ads on request and
 * showing them on demand. show either displays a loaded ad, drops a failed one, or arranges for
 * show to run again once loading finishes, starting a request if none is under way. adOnScreen
 * blocks new loads while an ad is visible. adShowingInProgress blocks overlapping shows and is
 * cleared on dismiss, failure, failed init and by a 30-second timer.
 */
package hera.provider.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.InterstitialAdListener
import hera.provider.base.InterstitialMediationManager
import hera.utils.HeraProvider
import hera.utils.Loggable
import java.util.Timer
import java.util.TimerTask

class AdmostInterstitialManager(private val admostManager: AdmostMediation) :
        InterstitialMediationManager<AdMostAdListener,
                AdMostInterstitial, AdmostInterstitialAd>,
        Loggable {


    /**
     * Each assignment cancels the pending timer. A non-null value starts a 30000 ms timer that
     * clears the backing field directly, bypassing this setter, and clears adShowingInProgress, so
     * both blocks lift even if no dismiss arrives.
     */
    @Volatile
    private var adOnScreen: String? = null
        set(value) {
            field = value
            onScreenTimer?.cancel()
            onScreenTimer = if (value != null) {
                Timer().also {
                    it.schedule(object : TimerTask() {
                        override fun run() {
                            "$adOnScreen removed after 30s".log()
                            field = null
                            adShowingInProgress = false
                        }
                    }, 30000)
                }
            } else {
                null
            }
        }

    private var onScreenTimer: Timer? = null


    override val interstitialAds: MutableMap<String, AdmostInterstitialAd> = mutableMapOf()
    override var globalTimer : Timer? = null
    override var canShowAd : Boolean = true
    @Volatile
    override var adShowingInProgress: Boolean = false


    override val provider: HeraProvider
        get() = HeraProvider.ADMOST

    override fun requestInterstitial(
            activity: Activity,
            adId: String,
            action: String,
            onLoaded: (() -> Unit)?
    ) {
        if (admostManager.initFailed) return

        if(adOnScreen == action){
            "Already on screen $action".log()
            return
        }

        // A request made while another action is on screen is dropped, not queued, and its
        // onLoaded callback is never stored.
        if(adOnScreen != null){
            "$adOnScreen showing, so $action cannot be loaded".log()
            return
        }

        val ad = AdmostInterstitialAd(action, activity, adId, object : InterstitialAdListener {
            override fun onDismiss() {
                interstitialAds.remove(action)
                admostManager.adDismissListener()
                adShowingInProgress = false
            }

            override fun adOnScreen(onScreen: Boolean) {
                if (onScreen) {
                    adOnScreen = action
                } else {
                    // The marker is cleared only if it still names this action, so a late hide
                    // from one ad cannot clear another that went on screen since.
                    if (adOnScreen == action) adOnScreen = null
                }
            }

            override fun adOnFailed() {
                adShowingInProgress = false
            }
        })

        onLoaded?.let { ad.onLoaded = onLoaded }
        interstitialAds[action] = ad
        loadAd(activity, action)
    }

    override fun loadAd(activity: Activity, action: String) {
        "$action loading".log()
        interstitialAds[action]?.adUnit?.refreshAd(false)
    }

    override fun show(activity: Activity, adId: String, action: String, tag: String) {
        "Trying to show $action".log()
        if (admostManager.initFailed) {
            "Cannot show $action because init failed".log()
            adShowingInProgress = false
            return
        }
        // A show during another show publishes AdClosed at once instead of displaying anything.
        if (adShowingInProgress) {
            "The Ad is showing: $adShowingInProgress with $action action".log()
            AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))
            return
        }
        val ad = interstitialAds[action]
        if (ad == null) {
            "$action not created yet".log()
        } else {
            "$action failed = ${ad.failed} loaded = ${ad.adUnit.isLoaded} loading = ${ad.adUnit.isLoading}".log()
        }
        if (ad?.adUnit?.isLoaded == true) {
            "$action loaded, will be shown".log()
            // With this onClosed, the close path removes the entry, so each loaded ad is shown
            // once and the next show loads a new one.
            ad.onClosed = {
                "$action afterAd".log()
                interstitialAds.remove(action)
            }
            if (canShowAd) {
                adShowingInProgress = true
                ad.adUnit.show(tag)
            } else {
                "Cannot show $action because canShowAd flag false".log()

                // When canShowAd is false the ad is not shown, but the close path still runs: the
                // entry is removed and AdClosed is published.
                ad.onClosed()
                AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))
            }
        } else if (ad?.failed == true) {
            "Cannot show $action because load failed".log()
            adShowingInProgress = false
            interstitialAds.remove(action)
        } else {
            "$action not loaded yet, waiting".log()
            // Example: show is called while loading, then onReady runs onLoaded, which calls show
            // again and now finds isLoaded true. If onFail fires instead, the rerun sees failed
            // and removes the entry.
            if (ad?.adUnit?.isLoading == true) {
                //we already in the loading process, we need to set only onLoaded and wait for loading finish
                ad.onLoaded = {
                    "Trying to show $action again".log()
                    show(activity, adId, action, tag)
                }
            } else {
                //It's first load
                requestInterstitial(activity, adId, action) {
                    "Trying to show $action again".log()
                    // If requestInterstitial returns early, this callback is never stored, so no
                    // retry happens.
                    show(activity, adId, action, tag)
                }
            }
        }
    }
}
