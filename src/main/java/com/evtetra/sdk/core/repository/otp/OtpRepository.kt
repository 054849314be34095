package com.evtetra.sdk.core.repository.otp

import com.evtetra.sdk.core.model.response.call.SendCallResponse
import com.evtetra.sdk.core.model.response.otp.CheckOtpResponse
import com.evtetra.sdk.core.model.response.otp.SendOtpResponse
import com.evtetra.sdk.core.network.Resource

internal interface OtpRepository {
    suspend fun sendOtp(countryCode: String, phoneNumber: String): Resource<SendOtpResponse>
    suspend fun sendInboundOtp(countryCode: String, phoneNumber: String): Resource<SendOtpResponse>
    suspend fun checkOtp(phoneNumber: String, otpCode: String, countryCode: String): Resource<CheckOtpResponse>
    suspend fun checkFlashCall(
        phoneNumber: String,
        countryCode: String?,
        originPhoneNumber: String
    ): Resource<CheckOtpResponse>
    suspend fun sendCall(countryCode: String, phoneNumber: String): Resource<SendCallResponse>
}
