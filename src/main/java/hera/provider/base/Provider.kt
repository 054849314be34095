package hera.provider.base

import android.app.Activity

/**
 * One ad mediation: its managers per ad kind and its set-up.
 */
interface Provider {
    val activityCallback: ProviderActivityCallback?
    val interstitial: InterstitialMediationManager<*, *, *>
    val banner: BannerMediationManager
    val rewarded: RewardedMediationManager<*, *, *>
    val native: NativeMediationManager<*>

    fun initMediation(
        activity: Activity,
        providerToken: String?,
        uuid: String,
        isGDPR: Boolean,
        userConsent: Boolean?,
        isUserChild: Boolean?,
        adContentRating: String?,
        underAgeConsent: Boolean?,
        onReadyToLoad: () -> Unit,
    )

    fun setOnAdDismissListener(listener: () -> Unit)

    fun activityPause(activity: Activity) {
        activityCallback?.onActivityPausedCallback?.invoke(activity)
    }

    fun activityResume(activity: Activity) {
        activityCallback?.onActivityResumedCallback?.invoke(activity)
    }

    /**
     * Providers that read these settings at init only keep them for the next init.
     */
    fun updateUserIsChild(userIsChild: Boolean?) {}

    fun updateUnderAgeConsent(underAgeConsent: Boolean?) {}

    fun updateAdContentRating(adContentRating: String?) {}
}
