package com.evtetra.sdk.core.model.request.otp

import com.evtetra.sdk.core.network.BaseRequest
import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("mcc") val mcc: String?
) : BaseRequest()

data class CheckOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("reference") val referenceId: String,
    @SerializedName("code") val code: String,
    @SerializedName("countryCode") val countryCode: String
) : BaseRequest()

data class SendCallRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("mcc") val mcc: String?
) : BaseRequest()

data class OtpExpiredRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("countryCode") val countryCode: String?
) : BaseRequest()
