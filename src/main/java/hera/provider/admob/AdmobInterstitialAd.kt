/*
 * Wraps one AdMob interstitial unit for a single action. It builds an InterstitialAdapter and
 * registers its own platformListener on it. That listener turns the adapter's callbacks into
 * AdNotifier events, updates to the failed flag, calls to the manager's InterstitialAdListener and
 * runs of the replaceable onLoaded and onClosed hooks. The manager swaps those hooks to decide
 * what happens next, for example retrying show once loading ends.
 */
package hera.provider.admob

import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.InterstitialAd
import hera.provider.base.InterstitialAdListener
import hera.utils.Loggable
import hera.utils.Logger

class AdmobInterstitialAd(
    action: String,
    activity: Activity,
    adId: String,
    listener: InterstitialAdListener,
) : InterstitialAd<InterstitialAdapter, AdmobAdListener>(
    action = action,
    adUnit = InterstitialAdapter(activity, adId), listener
), Loggable {
    /**
     * True after onFail and back to false after onReady; only the platform callbacks change it,
     * and the manager reads it to drop a unit whose load failed.
     */
    override var failed: Boolean = false
        private set

    override var onLoaded: () -> Unit = {}
        get() {
            this.log("$action called onLoaded listener")
            return field
        }
        set(value) {
            field = value
            this.log("$action set onLoaded listener")
        }

    override var onFailed: () -> Unit = {}
        get() {
            this.log("$action called onFailed listener")
            return field
        }
        set(value) {
            field = value
            this.log("$action set onFailed listener")
        }
    override var onClosed: () -> Unit = {}
        get() {
            this.log("$action called afterAd listener")
            return field
        }

        set(value) {
            field = value
            this.log("$action set onFailed listener")
        }

    override val platformListener: AdmobAdListener = object : AdmobAdListener {
        override fun onShown(adId: String?) {
            this@AdmobInterstitialAd.log("On Shown :$adId")
            AdNotifier.publish(AdEvent.AdShown(AdConfig.InterstitialAd(action = action)))
            listener.adOnScreen(true)
        }

        // Calls onLoaded even on failure, so a show that was waiting on this load runs again, sees
        // failed set and removes the unit instead of waiting on it.
        override fun onFail(error: Int?) {
            this@AdmobInterstitialAd.log("onFail :$error")
            failed = true
            listener.adOnFailed()
            onLoaded()
            AdNotifier.publish(
                AdEvent.AdFailed(
                    config = AdConfig.InterstitialAd(action = action),
                    errorMessage = "$error"
                )
            )
        }

        override fun onComplete(adId: String?) {
            this@AdmobInterstitialAd.log("On Complete :$adId")
        }

        override fun onReady(adId: String?) {
            this@AdmobInterstitialAd.log("OnReady: $adId")
            AdNotifier.publish(AdEvent.AdLoaded(AdConfig.InterstitialAd(action = action)))
            failed = false
            onLoaded()

        }

        // Removes this unit from the manager's map and notifies the manager before clearing the
        // on-screen state, so a later request for the same action builds a fresh unit.
        override fun onDismiss(adId: String?) {
            this@AdmobInterstitialAd.log("On Dismiss :$adId")
            AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action = action)))
            AdmobMediation.interstitial.interstitialAds.remove(key = action)
            listener.onDismiss()
            onClosed()
            listener.adOnScreen(false)
        }
    }

    /**
     * Runs after platformListener is initialized, because property initializers run in declaration
     * order before this block.
     */
    init {
        adUnit.setListener(platformListener)
    }

    // Logs under the HERA tag, prefixed with this class's simple name
    private fun log(message: String) {
        Logger.log("HERA", "${javaClass.simpleName}: $message", null)
    }
}
