package com.evtetra.sdk.core.model.response.init

import com.evtetra.sdk.core.model.LocalizationSettings
import com.evtetra.sdk.core.network.BaseResult
import com.google.gson.annotations.SerializedName

data class InitResult(
    @SerializedName("list") val providerList: List<ProviderListItem> = emptyList(),
    @SerializedName("forceMsisdnFirst") val forceMsisdnFirst: Boolean = false,
    @SerializedName("forceMsisdnFirstButtonViewType")
    val forceMsisdnFirstButtonViewType: ForceMsisdnFirstButtonViewType? = null,
    @SerializedName("fallbackMode") val fallbackMode: Boolean = false,
    @SerializedName("termsUrl") val termsUrl: String? = null,
    @SerializedName("localization") val localization: LocalizationSettings? = null
) : BaseResult()

data class InitResponse(@SerializedName("result") val result: InitResult)
