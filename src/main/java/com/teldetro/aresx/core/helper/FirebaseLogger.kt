/*
 * Sends analytics events to Firebase Analytics and echoes each one to the debug log.
 * logFirebaseEvent turns a few fixed event types into an event name and parameter map. log turns
 * that map into a Bundle and sends it. Types it doesn't match do nothing.
 */
package com.teldetro.aresx.core.helper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.orhanobut.logger.Logger
import javax.inject.Inject

class FirebaseLogger @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) {

    fun log(
        name: String,
        param: Map<String, Any?>? = null
    ) {
        val paramBundle = ParametersBuilder().apply {
            param?.forEach {
                // Values of any other type, including null, Int and Boolean, are skipped; a boxed
                // Int 5 does not match Long.
                when (it.value) {
                    is String -> param(it.key, it.value as String)
                    is Long -> param(it.key, it.value as Long)
                    is Bundle -> param(it.key, it.value as Bundle)
                    is Double -> param(it.key, it.value as Double)
                    is Array<*> -> {
                        // Only arrays whose runtime type is Bundle[] are forwarded
                        @Suppress("UNCHECKED_CAST")
                        val array = it.value as? Array<Bundle>
                        array?.let { bundles -> param(it.key, bundles) }
                    }
                    else -> return@forEach
                }
            }
        }.bundle

        // Only converted entries reach Firebase, so a null map sends the event with an empty
        // bundle.
        firebaseAnalytics.logEvent(name, paramBundle)
        // Logs the original map, including entries left out of the bundle.
        Logger.d(name, param?.toString())
    }

    fun logFirebaseEvent(type: String, value: Any? = null) {
        when (type) {
            "ares_maintenance_delay" -> {
                // Divides by 1000 to get whole seconds as a Long, e.g. 12,345 ms becomes 12.
                log(
                    "ares_maintenance_delay",
                    mapOf("delay" to System.currentTimeMillis() / 1000)
                )
            }

            "kairos_generic_error" -> {
                log(
                    "kairos_generic_error",
                    value?.let { mapOf("error" to it.toString()) }
                )
            }

            "kairos_page_opened" -> {
                log(
                    "kairos_page_opened",
                    mapOf("code" to "$value")
                )
            }

            "kairos_page_closed" -> {
                log("kairos_page_closed")
                Logger.d("kairos_page_closed", "success")
            }
        }
    }
}
