package com.evtetra.sdk

import java.util.Locale

/**
 * Settings given to EvteTra.init: logging, an optional theme and an optional UI locale.
 */
class EvteTraOptions private constructor(
    private val logEnabled: Boolean,
    val evteTraTheme: EvteTraTheme?,
    val locale: Locale?
) {
    fun isLogEnabled(): Boolean = logEnabled

    class Builder {
        private var logEnabled = false
        private var theme: EvteTraTheme? = null
        private var locale: Locale? = null

        fun setLogEnabled(enabled: Boolean) = apply { logEnabled = enabled }
        fun setTheme(theme: EvteTraTheme?) = apply { this.theme = theme }
        fun setLocale(locale: Locale?) = apply { this.locale = locale }
        fun build() = EvteTraOptions(logEnabled, theme, locale)
    }
}
