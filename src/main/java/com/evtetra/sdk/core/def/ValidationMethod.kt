package com.evtetra.sdk.core.def

import com.google.gson.annotations.SerializedName

enum class ValidationMethod {
    @SerializedName("otp") OTP,
    @SerializedName("inbound") INBOUND_SMS,
    @SerializedName("flashcall") FLASH_CALL,
    @SerializedName("whatsapp") WHATSAPP,
    @SerializedName("telegram") TELEGRAM
}
