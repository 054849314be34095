/*
 * Groups the no-op managers into a Provider so the library can run without a real ad network. Each
 * manager property returns the same singleton object on every access. initMediation ignores all
 * consent and configuration arguments and only calls onReadyToLoad, so callers move straight on to
 * loading.
 */
package hera.provider.dummy

import android.app.Activity
import hera.provider.base.NativeMediationManager
import hera.provider.base.Provider
import hera.provider.base.ProviderActivityCallback
import hera.provider.base.RewardedMediationManager

object DefaultMediation : Provider {
    /**
     * Null means no activity lifecycle callbacks are supplied.
     */
    override val activityCallback: ProviderActivityCallback? = null

    override val interstitial: DefaultInterstitialManager
        get() = DefaultInterstitialManager

    override val banner: DefaultBannerManager
        get() = DefaultBannerManager

    override val rewarded: RewardedMediationManager<*, *, *>
        get() = DefaultRewardedManager

    override val native: NativeMediationManager<*>
        get() = DefaultNativeManager

    override fun setOnAdDismissListener(listener: () -> Unit) {
        // No implementation for dismiss listener
    }

    override fun initMediation(
        activity: Activity,
        providerToken: String?,
        uuid: String,
        isGDPR: Boolean,
        userConsent: Boolean?,
        isUserChild: Boolean?,
        adContentRating: String?,
        underAgeConsent: Boolean?,
        onReadyToLoad: () -> Unit,
    ) {
        // Runs synchronously on the caller's thread, before initMediation returns.
        onReadyToLoad()
    }
}
