package hera.provider.base

import android.app.Activity
import hera.utils.Logger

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
     * Providers that read these settings only at init take them with the next init.
     */
    fun updateUserIsChild(userIsChild: Boolean?) {
        Logger.log("HERA", "${javaClass.simpleName}: userIsChild=$userIsChild applies at the next init")
    }

    fun updateUnderAgeConsent(underAgeConsent: Boolean?) {
        Logger.log("HERA", "${javaClass.simpleName}: underAgeConsent=$underAgeConsent applies at the next init")
    }

    fun updateAdContentRating(adContentRating: String?) {
        Logger.log("HERA", "${javaClass.simpleName}: adContentRating=$adContentRating applies at the next init")
    }
}
