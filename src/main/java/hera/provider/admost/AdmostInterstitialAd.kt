/*
 * Wraps one AdMost interstitial unit for a single action. It passes SDK callbacks to AdNotifier
 * events, to the manager's InterstitialAdListener and to three replaceable callbacks. onReady
 * clears failed and runs onLoaded. onFail sets failed, notifies the listener and still runs
 * onLoaded, so a waiting show reacts. onDismiss drops the entry from the shared manager map and
 * runs onClosed.
 */
package hera.provider.admost

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import admost.sdk.listener.AdMostFullScreenCallBack
import android.app.Activity
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.models.AdConfig
import hera.provider.base.InterstitialAd
import hera.provider.base.InterstitialAdListener
import hera.utils.Loggable

class AdmostInterstitialAd(action: String,
                           activity: Activity, adId: String, listener: InterstitialAdListener) :
        InterstitialAd<AdMostInterstitial, AdMostAdListener>(action,
                AdMostInterstitial(activity, adId, null), listener),
        Loggable {

    /**
     * Only this class writes it: onFail sets it and onReady resets it. The manager reads it to
     * decide whether a show should give up.
     */
    override var failed: Boolean = false
        private set

    /**
     * Each read of these callback properties goes through the logging getter, so an invocation
     * such as onLoaded() is logged before it runs. The default is a no-op.
     */
    override var onLoaded: (() -> Unit) = {}
        get() {
            "$action called onLoaded listener".log()
            return field
        }
        set(value) {
            field = value
            "$action set onLoaded listener".log()
        }

    override var onFailed: (() -> Unit) = {}
        get() {
            "$action called onFailed listener".log()
            return field
        }
        set(value) {
            field = value
            "$action set onFailed listener".log()
        }

    override var onClosed: (() -> Unit) = {}
        get() {
            "$action called afterAd listener".log()
            return field
        }
        set(value) {
            field = value
            "$action set onFailed listener".log()
        }


    override val platformListener: AdMostFullScreenCallBack = object : AdMostFullScreenCallBack {
        override fun onShown(network: String?) {
            "On Shown :$network".log()
            AdNotifier.publish(AdEvent.AdShown(AdConfig.InterstitialAd(action)))
            listener.adOnScreen(true)

        }

        override fun onFail(errorCode: Int) {
            "onFail :$errorCode".log()
            failed = true
            listener.adOnFailed()
            // a pending show() waits on onLoaded and will see the failed state
            onLoaded()
            AdNotifier.publish(AdEvent.AdFailed(AdConfig.InterstitialAd(action),"$errorCode"))
        }

        override fun onComplete(network: String?) {
            "On Complete :$network".log()
        }

        override fun onStatusChanged(statusCode: Int) {
            "On Status Changed:$statusCode".log()
        }

        override fun onReady(network: String?, ecpm: Int) {
            "OnReady: $network".log()
            AdNotifier.publish(AdEvent.AdLoaded(AdConfig.InterstitialAd(action)))
            failed = false
            onLoaded()
        }

        override fun onDismiss(message: String?) {
            "On Dismiss :$message".log()
            AdNotifier.publish(AdEvent.AdClosed(AdConfig.InterstitialAd(action)))
            // Removing the key lets the next request for this action build a fresh unit. The
            // manager's onDismiss removes the same key again, which does nothing once it is gone.
            AdmostMediation.interstitial.interstitialAds.remove(action)
            listener.onDismiss()
            onClosed()
            // This is called last, after onClosed, so the manager clears its on-screen marker only
            // after the close handling has run.
            listener.adOnScreen(false)
        }

        override fun onClicked(network: String?) {
            "clicked".log()
            AdNotifier.publish(AdEvent.AdClicked(AdConfig.InterstitialAd(action)))
        }
    }

    init {
        // Registering in init wires the callbacks before the manager can call refreshAd on this
        // unit.
        adUnit.setListener(platformListener)
    }
}
