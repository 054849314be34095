/*
 * Gson-mapped configuration with a provider, integer ad timing values and AdInfo maps keyed by
 * string; only providerToken and globalActions are nullable.
 */
package hera.models

import com.google.gson.annotations.SerializedName

data class HeraConfigResponse(
        val provider: String,
        @SerializedName("provider_token") val providerToken: String?,
        @SerializedName("ad_interval") val adInterval: Int,
        @SerializedName("first_ad_time") val firstAdTime: Int,
        val actions: Map<String, AdInfo>,
        @SerializedName("global_actions") val globalActions: Map<String, AdInfo>?
)
