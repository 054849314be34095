package com.evtetra.sdk.core.model.response.country

import com.google.gson.annotations.SerializedName

data class CountryModel(
    @SerializedName("countryCode") val countryCode: String = "",
    @SerializedName("phoneCode") val phoneCode: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("inbound") val inbound: Boolean = false,
    @SerializedName("flashCall") val flashCall: Boolean = false,
    @SerializedName("msisdnFormat") val msisdnFormat: String? = null
)

data class CountryListResult(@SerializedName("list") val list: List<CountryModel> = emptyList())

data class CountryListResponse(@SerializedName("result") val result: CountryListResult)
