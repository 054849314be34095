package com.evtetra.sdk.core.model.request.init

import com.evtetra.sdk.core.network.BaseRequest
import com.google.gson.annotations.SerializedName

data class InitRequest(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("language") val language: String,
    @SerializedName("installedApps") val installedApps: Map<String, Int>
) : BaseRequest()

data class LocalizationRequest(@SerializedName("language") val language: String) : BaseRequest()

data class CountryListRequest(@SerializedName("language") val language: String) : BaseRequest()
