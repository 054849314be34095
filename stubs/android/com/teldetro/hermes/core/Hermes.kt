// Stands in for com.teldetro.hermes.core.Hermes of the Hermes messaging SDK (not served): keeps the
// device registration it is given and reads the message data a notification bundle carries.
package com.teldetro.hermes.core

import android.content.Context
import android.os.Bundle

object Hermes {
    var debuggable: Boolean = false
    var environment: HermesEnvironment = HermesEnvironment.PRODUCTION

    var appVersion: String? = null
        private set
    var platform: HermesPlatform? = null
        private set
    var language: String? = null
        private set
    var attributions: Map<String, String> = emptyMap()
        private set
    var deviceId: String? = null
        private set

    fun initialize(
        context: Context,
        appVersion: String?,
        platform: HermesPlatform,
        language: String,
        attributions: Map<String, String>,
        deviceId: String?
    ) {
        this.appVersion = appVersion
        this.platform = platform
        this.language = language
        this.attributions = attributions
        this.deviceId = deviceId
    }

    /**
     * Hands the bundle's string values to onSuccess; a bundle without any goes to onError.
     */
    fun processBundle(
        context: Context,
        bundle: Bundle,
        onSuccess: (Map<String, String>) -> Unit,
        onError: (String) -> Boolean
    ) {
        val data = bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
        if (data.isEmpty()) onError("No message data in bundle") else onSuccess(data)
    }
}
