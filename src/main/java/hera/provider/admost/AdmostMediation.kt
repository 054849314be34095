package hera.provider.admost

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import hera.provider.base.Provider
import hera.provider.base.ProviderActivityCallback
import hera.utils.Loggable
import java.util.Timer
import java.util.TimerTask

object AdmostMediation : Provider, Loggable {

    override val activityCallback: ProviderActivityCallback? = null

    /**
     * Set on init failure. The interstitial manager checks it before every request and show.
     */
    internal var initFailed = false

    override val interstitial by lazy { AdmostInterstitialManager(this) }

    override val banner by lazy { AdmostBannerManager(this) }

    override val rewarded by lazy { AdmostRewardedManager(this) }

    override val native by lazy { AdmostNativeManager(this) }

    /**
     * A no-op until setOnAdDismissListener is called. The interstitial manager invokes it when an
     * ad is dismissed.
     */
    internal var adDismissListener: () -> Unit = {}

    override fun initMediation(
        activity: Activity,
        providerToken: String?,
        uuid: String, //doesn't needed for AdMost
        isGDPR: Boolean,
        userConsent: Boolean?,
        isUserChild: Boolean?,
        adContentRating: String?, //doesn't handle by AdMost
        underAgeConsent: Boolean?, //doesn't needed for AdMost
        onReadyToLoad: () -> Unit
    ) {
        val configurationBuilder =
            AdMostConfiguration.Builder(activity, providerToken)
        configurationBuilder.setSubjectToGDPR(isGDPR)
        // Consent and child flags are passed only when known; otherwise the builder's defaults
        // stay.
        userConsent?.let { configurationBuilder.setUserConsent(userConsent) }
        isUserChild?.let { configurationBuilder.setUserChild(isUserChild) }
        val configuration = configurationBuilder.build()

        // fallback so loading can start even if init does not answer in time
        var timer: Timer? = Timer()

        // Clearing timer marks onReadyToLoad as done. cancelTimer clears it under a lock and
        // reports whether this call did so, so whichever of timeout or init answer runs first
        // clears it and the other skips.
        fun cancelTimer(): Boolean = synchronized(this) {
            val current = timer ?: return false
            current.cancel()
            timer = null
            true
        }

        // After 5000 ms without an init answer, loading starts anyway.
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    if (cancelTimer()) {
                        onReadyToLoad()
                    }
                }
            }, 5000
        )

        AdMost.getInstance().init(
            configuration, object : AdMostInitListener {
                override fun onInitCompleted() {
                    if (cancelTimer()) {
                        onReadyToLoad()
                    }
                }

                override fun onInitFailed(errorCode: Int) {
                    // This is set even when the timeout already fired, so requests and shows made
                    // afterwards stop early.
                    initFailed = true
                    if (cancelTimer()) {
                        onReadyToLoad()
                    }
                }
            }
        )
    }

    override fun setOnAdDismissListener(listener: () -> Unit) {
        adDismissListener = listener
    }
}
