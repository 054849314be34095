package hera.models

import com.google.android.gms.ads.RequestConfiguration

/**
 * The highest ad content rating the user may see; value is AdMob's rating string.
 */
enum class RATING(val value: String) {
    AD_RATING_UNSPECIFIED(RequestConfiguration.MAX_AD_CONTENT_RATING_UNSPECIFIED),
    AD_RATING_G(RequestConfiguration.MAX_AD_CONTENT_RATING_G),
    AD_RATING_PG(RequestConfiguration.MAX_AD_CONTENT_RATING_PG),
    AD_RATING_T(RequestConfiguration.MAX_AD_CONTENT_RATING_T),
    AD_RATING_MA(RequestConfiguration.MAX_AD_CONTENT_RATING_MA),
}
