/*
 * Request body reporting an expired flash call, serialized by Gson; both the phone number and the
 * country code are nullable.
 */
package com.evtetra.sdk.core.model.request.otp

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class FlashCallExpiredRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("countryCode")
    val countryCode: String?
) : BaseRequest()
