/*
 * Keeps one AdmobInterstitialAd per action and decides whether show can present it, must wait for
 * its load or must request it first. adOnScreen and adShowingInProgress are shared state that
 * block new requests and shows while an ad is up. The listener given to each unit clears them on
 * dismissal or failure, and a 30-second timer clears them if that never happens. show re-enters
 * itself through onLoaded hooks: for an action with no unit it calls requestInterstitial with a
 * callback that calls show again once the unit reports ready.
 */
package hera.provider.admob

import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.InterstitialAdListener
import hera.provider.base.InterstitialMediationManager
import hera.utils.HeraProvider
import hera.utils.Loggable
import hera.utils.Logger
import java.util.Timer
import java.util.TimerTask

class AdmobInterstitialManager(
    private val admobManager: AdmobMediation
) : InterstitialMediationManager<AdmobAdListener, InterstitialAdapter, AdmobInterstitialAd>,
    Loggable
{
    override var globalTimer: Timer? = null

    private var onScreenTimer: Timer? = null
    // Action of the ad currently on screen. Setting it cancels the previous timer. A non-null
    // value starts a 30000 ms timer that clears the backing field directly, so the setter does not
    // run again, and that also resets adShowingInProgress.
    @Volatile
    private var adOnScreen: String? = null
        set(value) {
            field = value

            onScreenTimer?.cancel()

            if (field != null) {
                onScreenTimer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            this@AdmobInterstitialManager.log("$adOnScreen removed after 30s")
                            field = null
                            adShowingInProgress = false
                        }
                    }, 30000)
                }
            } else { // value == null
                onScreenTimer = null
            }
        }

    override val interstitialAds: MutableMap<String, AdmobInterstitialAd> = mutableMapOf()
    @Volatile
    override var adShowingInProgress: Boolean = false

    override var canShowAd = true

    override val provider: HeraProvider
        get() = HeraProvider.ADMOB

    override fun requestInterstitial(
        activity: Activity,
        adId: String,
        action: String,
        onLoaded: (() -> Unit)?,
    ) {
        if (admobManager.initFailed) return

        // Returns without creating a unit while any ad is on screen, whether it belongs to this
        // action or another.
        if (adOnScreen == action) {
            this.log("Already on screen $action")
            return
        }

        if (adOnScreen != null) {
            this.log("$adOnScreen showing, so $action cannot be loaded")
            return
        }

        val ad = AdmobInterstitialAd(
            activity = activity,
            adId = adId,
            action = action,
            listener = object : InterstitialAdListener {
                override fun onDismiss() {
                    interstitialAds.remove(key = action)
                    adShowingInProgress = false
                    admobManager.adDismissListener.invoke()
                }

                override fun adOnScreen(onScreen: Boolean) {
                    if (onScreen) {
                        adOnScreen = action
                    } else {
                        // Only the action that owns the screen may clear it, so a late callback
                        // from another unit leaves it untouched.
                        if (adOnScreen == action) {
                            adOnScreen = null
                        }
                    }
                }

                override fun adOnFailed() {
                    adShowingInProgress = false
                }
            })

        if (onLoaded != null) ad.onLoaded = onLoaded

        // Replaces any earlier unit stored for this action.
        interstitialAds[action] = ad

    }

    override fun loadAd(activity: Activity, action: String) {
    }

    override fun show(activity: Activity, adId: String, action: String, tag: String) {
        this.log("Trying to show $action")
        if (admobManager.initFailed) {
            this.log("Cannot show $action because init failed")
            adShowingInProgress = false
            return
        }

        // A second show while one is in progress publishes AdClosed at once, so listeners see this
        // request end without an ad.
        if (adShowingInProgress) {
            this.log("The Ad is showing: $adShowingInProgress with $action action")

            AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))

            return
        }

        val ad = interstitialAds[action]

        if (ad == null) {
            this.log("$action not created yet")
        } else {
            this.log(
                "$action failed = ${ad.failed} loaded = ${ad.adUnit?.isLoaded()} loading = ${
                    ad.adUnit?.isLoading()
                }"
            )
        }

        val readyAd = ad?.adUnit

        if (ad != null && readyAd != null && readyAd.isLoaded()) {
            this.log("$action loaded, will be shown")
            // Replacing onClosed drops the unit from the map after dismissal, so the next show for
            // this action requests a new one.
            ad.onClosed = { this.log("$action afterAd"); interstitialAds.remove(key = action) }

            if (canShowAd) {
                adShowingInProgress = true
                readyAd.show()
            } else {
                // When showing is disabled, the same close event and map cleanup run as after a
                // real dismissal, without setting adShowingInProgress.
                AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))
                ad.onClosed()

                this.log("Cannot show $action because canShowAd flag false")
            }

        } else {
            if (ad != null && ad.failed) {
                this.log("Cannot show $action because load failed")
                adShowingInProgress = false
                interstitialAds.remove(action)
            } else {
                this.log("$action not loaded yet, waiting")
                // Example: the first show for an action with no unit goes to requestInterstitial.
                // When onReady fires, onLoaded calls show again, isLoaded is now true and the ad
                // is shown. If the unit is still loading, only its onLoaded hook is replaced.
                if (readyAd != null && readyAd.isLoading()) {
                    ad?.onLoaded = {
                        this.log("Trying to show $action again")
                        show(activity, adId, action, tag)
                    }
                } else {
                    requestInterstitial(activity, adId, action) {
                        this.log("Trying to show $action again")
                        show(activity, adId, action, tag)
                    }
                }
            }
        }
    }

    // Logs under the HERA tag, prefixed with this class's simple name
    private fun log(message: String) {
        Logger.log("HERA", "${javaClass.simpleName}: $message", null)
    }

}
