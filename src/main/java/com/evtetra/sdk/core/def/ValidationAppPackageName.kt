package com.evtetra.sdk.core.def

enum class ValidationAppPackageName(val packageName: String) {
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger")
}
