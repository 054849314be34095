package com.evtetra.sdk.core.model.response.otp

import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.google.gson.annotations.SerializedName

data class SendOtpResponse(@SerializedName("result") val result: SendOtpResult)

data class CheckOtpResponse(@SerializedName("result") val result: CheckValidationResult)
