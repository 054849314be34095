package com.evtetra.sdk.core.datasource

import android.content.Context

internal class SharedPrefDataSource(context: Context) {
    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun saveRefId(refId: String) = prefs.edit().putString(KEY_REF_ID, refId).apply()

    fun getRefId(): String? = prefs.getString(KEY_REF_ID, null)

    fun saveLanguage(language: String) = prefs.edit().putString(KEY_LANGUAGE, language).apply()

    fun getSavedLanguage(): String? = prefs.getString(KEY_LANGUAGE, null)

    fun removeSavedLanguage() = prefs.edit().remove(KEY_LANGUAGE).apply()

    /** Drops the verification reference once a check has succeeded. */
    fun destroy() = prefs.edit().remove(KEY_REF_ID).apply()

    companion object {
        private const val PREF_NAME = "evtetra_sdk_prefs"
        private const val KEY_REF_ID = "ref_id"
        private const val KEY_LANGUAGE = "language"
    }
}
