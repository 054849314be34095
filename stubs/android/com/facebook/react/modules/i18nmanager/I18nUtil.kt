// Stand-in for React Native (com.facebook.react:react-android), whose AAR with its native JS engine cannot run here:
// layout direction flags kept in shared preferences.
package com.facebook.react.modules.i18nmanager

import android.content.Context

class I18nUtil private constructor() {

    fun allowRTL(context: Context, allowRTL: Boolean) = setPref(context, KEY_ALLOW_RTL, allowRTL)

    fun forceRTL(context: Context, forceRTL: Boolean) = setPref(context, KEY_FORCE_RTL, forceRTL)

    fun isRTLAllowed(context: Context): Boolean = getPref(context, KEY_ALLOW_RTL, true)

    fun isRTLForced(context: Context): Boolean = getPref(context, KEY_FORCE_RTL, false)

    private fun setPref(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    private fun getPref(context: Context, key: String, default: Boolean): Boolean =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, default)

    companion object {
        private const val SHARED_PREFS_NAME = "com.facebook.react.modules.i18nmanager.I18nUtil"
        private const val KEY_ALLOW_RTL = "RCTI18nUtil_allowRTL"
        private const val KEY_FORCE_RTL = "RCTI18nUtil_forceRTL"
        private val instance = I18nUtil()

        @JvmStatic
        fun getInstance(): I18nUtil = instance
    }
}
