package com.evtetra.sdk.core.model.response.localization

import com.google.gson.annotations.SerializedName

data class LocalizationResponse(@SerializedName("result") val result: Map<String, String> = emptyMap())

/** Answer of calls whose result carries no data, such as events. */
data class EmptyResponse(@SerializedName("status") val status: Boolean? = null)
