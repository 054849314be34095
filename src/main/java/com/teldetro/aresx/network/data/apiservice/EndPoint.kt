/*
 * Holds the relative path segments for the API calls, plus "/api/"-prefixed forms of the init and
 * register paths built from those segments.
 */
package com.teldetro.aresx.network.data.apiservice

internal class EndPoint() {

    internal companion object {
        const val INIT: String = "init"
        const val STATIC_KEYS: String = "statickeys"
        const val REGISTER: String = "register"
        const val REFERRALS: String = "referrals"

        const val API_INIT: String = "/api/$INIT"
        const val API_REGISTER: String = "/api/$REGISTER"
    }
}
