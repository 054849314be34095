/*
 * Localization URLs parsed by Gson, both null when absent; @Keep protects the class from code
 * shrinking.
 */
package com.evtetra.sdk.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocalizationSettings(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("default_url")
    val defaultUrl: String? = null
)
