package com.evtetra.sdk.core

enum class Endpoint(val path: String) {
    INIT("init"),
    COUNTRY_LIST("country/list"),
    LOCALIZATION("localization"),
    VALIDATE_MSISDN("validation/msisdn"),
    START("validation/start"),
    CHECK("validation/check"),
    SEND_OTP("otp/send"),
    SEND_INBOUND_OTP("otp/inbound/send"),
    CHECK_OTP("otp/check"),
    SEND_CALL("call/send"),
    CHECK_CALL("call/check"),
    OTP_EXPIRED_EVENT("event/otp-expired"),
    FLASH_CALL_EXPIRED_EVENT("event/call-expired")
}
