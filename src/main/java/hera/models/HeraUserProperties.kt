/*
 * User profile given by the caller: device id, country and language are required, while
 * attributions, extra data and the rating and consent settings are optional.
 */
package hera.models

import com.google.gson.annotations.SerializedName

/**
 * Its first five fields match HeraUserPropertiesRequest; adContentRating defaults to
 * AD_RATING_UNSPECIFIED and the boolean flags default to null.
 */
data class HeraUserProperties(
        /* Required */
        @SerializedName("device_id") val deviceId: String,
        val country: String,
        val language: String,
        /* Optional */
        @SerializedName("advertise_attributions") val advertiseAttributions: Map<String, String>?,
        @SerializedName("extra_data") val extraData: Map<String, Any>?,
        @Deprecated("not used anymore, kept for binary compatibility. implement ad quality directly into your app", level = DeprecationLevel.WARNING)
        val adQualityToken: String? = null,
        val adContentRating: RATING = RATING.AD_RATING_UNSPECIFIED,
        val isUserChild: Boolean? = null,
        val underAgeConsent: Boolean? = null,
)
