/*
 * Collects string keys for stored preference values in one place, so that code writing and code
 * reading a value use the same name. Changing a key's text changes which stored entry it refers
 * to.
 */
package com.lanberex.findnow.utils

object PrefKeys {
    const val FCM_TOKEN = "fcm_token"
    const val IS_PRO = "isPremium"
    const val TOKEN = "userToken"
    const val INIT_RESPONSE = "initResponseString"
    const val SGRU = "sgru"
    const val RECENT_LANGUAGES = "recent_languages"
    const val IS_LANGUAGE_CHANGED = "is_language_changed"
    const val DEVICE_LANGUAGE = "device_language"
    const val DEVICE_ID = "DEVICE_ID"
    const val USER_DEVICE_ID = "USER_DEVICE_ID"
    const val INTENT_TARGET = "intent_target"
    const val INTENT_TARGET_ID = "intent_target_id"
}
