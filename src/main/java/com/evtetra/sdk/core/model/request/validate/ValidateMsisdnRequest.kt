/*
 * Gson request body pairing a country code with a phone number; both are non-null strings.
 */
package com.evtetra.sdk.core.model.request.validate

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class ValidateMsisdnRequest(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String
) : BaseRequest()
