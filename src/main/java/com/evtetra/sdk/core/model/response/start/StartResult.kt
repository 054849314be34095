/*
 * Holds the start step's response, mapped from JSON by Gson; timeOut and length are declared
 * non-null, unlike the other fields.
 */
package com.evtetra.sdk.core.model.response.start

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult

data class StartResult(
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("resendTimer") val resendTimer: Int?,
    @SerializedName("whatsappOtp") val whatsappOtp: Boolean?,
    @SerializedName("timeout") val timeOut: Int,
    @SerializedName("length") val length: Int,
) : BaseResult()
