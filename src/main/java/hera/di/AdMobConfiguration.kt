package hera.di

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

/**
 * Applies the user's child, under-age and content-rating settings to AdMob's request
 * configuration.
 */
class AdMobConfiguration {

    fun initializeConfig(isUserChild: Boolean?, adContentRating: String?, underAgeConsent: Boolean?) {
        val builder = MobileAds.getRequestConfiguration().toBuilder()
            .setTagForChildDirectedTreatment(
                when (isUserChild) {
                    null -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
                    true -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                    false -> RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                }
            )
            .setTagForUnderAgeOfConsent(
                when (underAgeConsent) {
                    null -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
                    true -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE
                    false -> RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
                }
            )
        adContentRating?.let { builder.setMaxAdContentRating(it) }
        MobileAds.setRequestConfiguration(builder.build())
    }
}
