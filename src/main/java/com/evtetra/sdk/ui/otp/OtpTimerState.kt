/*
 * Models the OTP countdown as either a running time label or expired.
 */
package com.evtetra.sdk.ui.otp

sealed class OtpTimerState {
    data class Running(val time: String) : OtpTimerState()
    object Expired : OtpTimerState()
}
