/*
 * Holds the string names under which settings are stored; changing a value would stop existing
 * entries from being found under the new name.
 */
package com.teldetro.aresx.core.helper.datamanger

object PreferencesKey {
    const val KAIROS_KEY = "kairos_key"
    const val SERVICE_SECURE_CODE = "service_secure_code"
    const val STATIC_KEYS = "static_keys"
    const val BASE_API_URL = "base_api_url"
    const val PAYMENT_INIT_EVENT_TOKEN = "payment_init_event_token"
    const val DEVICE_ID = "deviceUdID"
    const val IS_DEBUGGABLE = "is_debuggable"
    const val APP_VERSION = "app_version"
    const val MOMUS_APP_KEY = "momus_app_key"
}
