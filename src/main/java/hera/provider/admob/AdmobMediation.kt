/*
 * Singleton AdMob provider that lazily creates one manager per ad format. Each manager is given
 * this object so it can read initFailed and the dismiss listener. The object also maps the app's
 * privacy settings onto the SDK's global RequestConfiguration. initMediation applies the stored
 * configuration and initializes MobileAds before signalling readiness.
 */
package hera.provider.admob

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import hera.di.AdMobConfiguration
import hera.di.ConfigModule
import hera.provider.base.Provider
import hera.provider.base.ProviderActivityCallback
import hera.utils.Loggable

object AdmobMediation : Provider, Loggable {

    override val activityCallback: ProviderActivityCallback? = null

    override val interstitial: AdmobInterstitialManager by lazy { AdmobInterstitialManager(this) }

    override val banner: AdmobBannerManager by lazy { AdmobBannerManager(this) }

    override val rewarded: AdmobRewardedManager by lazy { AdmobRewardedManager(this) }

    override val native: AdmobNativeManager by lazy { AdmobNativeManager(this) }

    private val configuration: AdMobConfiguration = ConfigModule.provideAdMobConfiguration()

    /**
     * Read by the managers to refuse requests and shows; initMediation resets it to false.
     */
    internal var initFailed = false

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
        configuration.initializeConfig(
            isUserChild = isUserChild,
            adContentRating = adContentRating,
            underAgeConsent = underAgeConsent
        )
        // onReadyToLoad is called right after initialize returns, without waiting for an
        // initialization callback.
        MobileAds.initialize(/* context = */ activity)
        initFailed = false
        onReadyToLoad()
    }

    override fun updateUserIsChild(userIsChild: Boolean?) {
        // Copies the current global configuration and changes only this tag, so settings made by
        // the sibling methods are kept; null maps to the unspecified tag.
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(
                    when (userIsChild) {
                        null -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                        true -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                        false -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                    }
                ).build()
        )
    }

    override fun updateUnderAgeConsent(underAgeConsent: Boolean?) {
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setTagForUnderAgeOfConsent(
                    when (underAgeConsent) {
                        null -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
                        true -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
                        false -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
                    }
                ).build()
        )
    }

    override fun updateAdContentRating(adContentRating: String?) {
        // The rating string is passed to the SDK unchanged.
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setMaxAdContentRating(
                    /* maxAdContentRating = */
                    adContentRating
                ).build()
        )
    }

    // listeners
    internal var adDismissListener: () -> Unit = {}

    override fun setOnAdDismissListener(listener: () -> Unit) {
        // Stores a single listener, replacing the previous one; the interstitial manager invokes
        // it after each dismissal.
        adDismissListener = listener
    }

}
