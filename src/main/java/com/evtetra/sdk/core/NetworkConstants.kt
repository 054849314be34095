package com.evtetra.sdk.core

object NetworkConstants {
    const val DEFAULT_BASE_URL = "https://api.evtetra.com/v1/"

    /** The verification server; the system property "evtetra.baseUrl" points it elsewhere. */
    val BASE_URL: String
        get() = (System.getProperty("evtetra.baseUrl") ?: DEFAULT_BASE_URL).let {
            if (it.endsWith("/")) it else "$it/"
        }

    val BASE_URL_COUNTRY_FLAG: String
        get() = "${BASE_URL}flags/"

    const val COUNTRY_FLAG_EXT = ".png"

    const val HEADER_CLIENT_KEY = "X-Client-Key"
    const val HEADER_CLIENT_SECRET = "X-Client-Secret"
    const val HEADER_PACKAGE = "X-App-Package"
    const val HEADER_LANGUAGE = "Accept-Language"
    const val HEADER_SDK_VERSION = "X-Sdk-Version"

    const val SDK_VERSION = "1.0.0"
    const val TIMEOUT_SECONDS = 30L
}
