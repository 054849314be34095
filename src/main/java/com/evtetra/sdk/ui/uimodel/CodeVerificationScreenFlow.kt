/*
 * Parcelable sealed choice of code-verification screen: an OTP flow with an optional send result,
 * or a WhatsApp flow with timeout, length and resend timeout.
 */
package com.evtetra.sdk.ui.uimodel

import android.os.Parcelable
import com.evtetra.sdk.core.model.response.otp.SendOtpResult
import kotlinx.parcelize.Parcelize

sealed class CodeVerificationScreenFlow : Parcelable {
    /**
     * Because sendOtpResult defaults to null, OtpFlow() can be built with no result.
     */
    @Parcelize
    data class OtpFlow(
        val sendOtpResult: SendOtpResult? = null
    ) : CodeVerificationScreenFlow()

    @Parcelize
    data class WhatsappFlow(
        val timeout: Int,
        val length: Int,
        val resendTimeOut: Int
    ): CodeVerificationScreenFlow()
}
