/*
 * Holds a number-validation response mapped by Gson; the JSON key phoneNumber fills phoneCode, and
 * the key list fills the mutable providerList.
 */
package com.evtetra.sdk.core.model.response.validate

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.core.network.BaseResult

data class MsisdnValidateResult(
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("phoneNumber") val phoneCode: String? = null,
    @SerializedName("list") var providerList: List<ProviderListItem>,
) : BaseResult()
