/*
 * Drives IronSource interstitials for the shared mediation layer: loadAd asks the SDK to load, and
 * show asks it to display the placement named by the action, while IronsourceInterstitialListener
 * writes the outcome back. Two volatile flags shared with that listener guard show. adOnScreen
 * runs from the opened callback to the closed or show-failed callback, and adShowingInProgress
 * runs from the show call until the attempt ends. A timer clears both after 30 seconds if no
 * ending callback arrives.
 */
package hera.provider.ironsource

import android.app.Activity

import com.ironsource.mediationsdk.IronSource

import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.InterstitialMediationManager
import hera.utils.HeraProvider
import hera.utils.Loggable
import hera.utils.Logger

import java.util.Timer
import java.util.TimerTask

class IronsourceInterstitialManager(provider: IronsourceMediation) : InterstitialMediationManager<Unit, Unit, IronsourceInterstitialAd>, Loggable {

    init {
        IronsourceInterstitialListener(this, provider)
    }

    @Volatile
    internal var adOnScreen = false
        set(value) {
            field = value
            onScreenTimer?.cancel()
            if (value) {
                // Clears the on-screen state if no close callback arrives within 30 seconds
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        Logger.log("HERA", "${this@IronsourceInterstitialManager.javaClass.simpleName}: $adOnScreen removed after 30s", null)
                        // Writes the backing field directly, bypassing the setter, so the firing
                        // timer neither cancels itself nor schedules another.
                        field = false
                        adShowingInProgress = false
                    }
                }, 30000)
                onScreenTimer = timer
            } else onScreenTimer = null
        }

    @Volatile
    override var adShowingInProgress = false

    override var globalTimer: Timer? = null

    private var onScreenTimer: Timer? = null

    override val interstitialAds = mutableMapOf<String, IronsourceInterstitialAd>()

    override val provider: HeraProvider
        get() = HeraProvider.IRONSOURCE

    override var canShowAd = true

    override fun requestInterstitial(activity: Activity, adId: String, action: String, onLoaded: (() -> Unit)?) {
        // IronSource loads interstitials without a placement or ad id, so only the action reaches
        // loadAd, where it is logged.
        loadAd(activity, action)
    }

    override fun loadAd(activity: Activity, action: String) {
        Logger.log("HERA", "${this.javaClass.simpleName}: $action loading", null)
        IronSource.loadInterstitial()
    }

    override fun show(activity: Activity, adId: String, action: String, tag: String) {
        Logger.log("HERA", "${this.javaClass.simpleName}: Trying to show $action", null)
        // An ad that is already visible makes the call return without publishing any event.
        if (adOnScreen) {
            Logger.log("HERA", "${this.javaClass.simpleName}: There is already an ad on screen, skipped showing $action", null)
            return
        }
        if (adShowingInProgress) {
            Logger.log("HERA", "${this.javaClass.simpleName}: The Ad is showing: $adShowingInProgress with $action action", null)
            // Publishes AdClosed for the requested action, so subscribers still get an end event
            // when, for example, a second show arrives during an open attempt.
            AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))
            return
        }
        // Set before calling the SDK, so a second show made before any callback arrives takes the
        // in-progress branch above; the listener clears it when the attempt ends.
        adShowingInProgress = true
        IronSource.showInterstitial(action)
    }
}
