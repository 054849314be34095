package com.evtetra.sdk.ui.custom

interface OtpCodeChangeListener {
    fun onOtpCodeChanged(code: String)
}
