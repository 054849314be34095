package com.evtetra.sdk.utils

import android.content.Context
import android.content.res.Configuration
import com.evtetra.sdk.core.di.DataSourceModule
import java.util.Locale

object LocaleUtil {
    /**
     * Returns a context whose resources use locale, and remembers its language for the server
     * calls.
     */
    fun updateLocale(locale: Locale, context: Context): Context {
        Locale.setDefault(locale)
        DataSourceModule.sharedPrefDataSource.saveLanguage(locale.language)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
