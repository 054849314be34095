/*
 * Gson request body carrying a country code, an app identifier and a nullable phone number.
 */
package com.evtetra.sdk.core.model.request.start

import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseRequest

data class StartRequest(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("app")
    val validationApp: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String?
) : BaseRequest()
