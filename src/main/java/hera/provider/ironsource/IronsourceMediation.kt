/*
 * Singleton provider that wires IronSource into the mediation layer. It forwards activity pause
 * and resume to the SDK, supplies the interstitial and rewarded managers, and uses the default
 * banner and native managers. initMediation records the consent values, passes the non-null ones
 * to the SDK and routes SDK logs into Logger. It then starts the SDK and calls onReadyToLoad from
 * its completion callback. The interstitial manager is built when the object initializes, so its
 * listener is registered with IronSource before initMediation runs.
 */
package hera.provider.ironsource

import android.app.Activity

import com.ironsource.mediationsdk.IronSource

import hera.provider.base.Provider
import hera.provider.base.ProviderActivityCallback
import hera.provider.dummy.DefaultBannerManager
import hera.provider.dummy.DefaultNativeManager
import hera.utils.Loggable
import hera.utils.Logger

object IronsourceMediation : Provider, Loggable {

    /**
     * The callback pair and activityPause/activityResume forward to the same SDK calls, so either
     * path keeps IronSource informed of the activity lifecycle.
     */
    override val activityCallback: ProviderActivityCallback = object : ProviderActivityCallback {
        override val onActivityPausedCallback: (Activity) -> Unit = { IronSource.onPause(it) }
        override val onActivityResumedCallback: (Activity) -> Unit = { IronSource.onResume(it) }
    }

    override fun activityPause(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun activityResume(activity: Activity) {
        IronSource.onResume(activity)
    }

    override val native: DefaultNativeManager by lazy { DefaultNativeManager }

    override val banner: DefaultBannerManager by lazy { DefaultBannerManager }

    override fun setOnAdDismissListener(listener: () -> Unit) {
        // The interstitial listener invokes this only when an interstitial closes normally; a
        // later call replaces the earlier listener.
        adDismissListener = listener
    }

    override val interstitial = IronsourceInterstitialManager(this)

    override val rewarded = IronsourceRewardedManager(this)

    /**
     * Private setters mean only initMediation changes these values; they keep their defaults until
     * it runs.
     */
    var isGDPR = false
        private set
    var userConsent: Boolean? = null
        private set
    var isUserChild: Boolean? = null
        private set

    internal var adDismissListener: () -> Unit = {}

    override fun initMediation(
        activity: Activity,
        providerToken: String?,
        uuid: String,
        isGDPR: Boolean,
        userConsent: Boolean?,
        isUserChild: Boolean?,
        adContentRating: String?,
        underAgeConsent: Boolean?,
        onReadyToLoad: () -> Unit
    ) {
        this.isGDPR = isGDPR
        this.userConsent = userConsent
        this.isUserChild = isUserChild

        IronSource.setLogListener { tag, message, logLevel ->
            Logger.log("HERA", "${javaClass.simpleName}: " + """
                tag: $tag
                message: $message
                code: $logLevel
            """.trimIndent(), null)
        }

        // Consent is sent only when known; a null sends nothing to the SDK.
        userConsent?.let {
            IronSource.setConsent(it)
        }

        isUserChild?.let {
            // The SDK metadata takes a string value, so the flag is written as the text true or
            // false.
            IronSource.setMetaData("is_child_directed", if (it) "true" else "false")
        }

        if (Logger.debuggable) {
            IronSource.setAdaptersDebug(true)
        }

        // onReadyToLoad runs only from the SDK's completion callback, not directly from
        // initMediation.
        IronSource.init(activity, providerToken) { onReadyToLoad() }

        // Network tracking and the user id are set right after init is called, without waiting for
        // the completion callback.
        IronSource.shouldTrackNetworkState(activity, true)

        IronSource.setUserId(uuid)

    }
}
