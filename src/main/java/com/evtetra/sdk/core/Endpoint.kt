package com.evtetra.sdk.core

enum class Endpoint(val path: String) {
    INIT("init"),
    COUNTRY_LIST("countries"),
    LOCALIZATION("localization"),
    VALIDATE_MSISDN("validate-msisdn"),
    START("start"),
    CHECK("check-validation"),
    SEND_OTP("otp/send"),
    SEND_INBOUND_OTP("otp/send-inbound"),
    CHECK_OTP("otp/check"),
    SEND_CALL("call/send"),
    CHECK_CALL("call/check"),
    OTP_EXPIRED_EVENT("event/otp-expired"),
    FLASH_CALL_EXPIRED_EVENT("event/flash-call-expired")
}
