/*
 * Supplies Koin with a LocalizationHelper built on the SharedPreferences definition of the
 * resolving scope; it needs no network service and no Context.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.lanberex.findnow.utils.helper.LocalizationHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalizationHelperFactory : Function2<Scope, DefinitionParameters, LocalizationHelper> {
    override fun invoke(scope: Scope, definition: DefinitionParameters): LocalizationHelper {
        // The declared type tells get() which definition to look up.
        val sharedPrefs: SharedPreferences = scope.get()
        return LocalizationHelper(sharedPrefs)
    }
}
