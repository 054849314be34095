/*
 * Request body for checking a flash call, serialized by Gson with keys equal to the property
 * names. It carries the phone number, reference, country code and originating number, all
 * non-null.
 */
package com.evtetra.sdk.core.model.request.otp

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class CheckFlashCallRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("originPhoneNumber")
    val originPhoneNumber: String
) : BaseRequest()
