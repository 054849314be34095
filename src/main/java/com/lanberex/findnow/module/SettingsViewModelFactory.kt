/*
 * Produces a SettingsViewModel from the scope's AppEventsLogger and SharedPreferences, with the
 * logger passed first to match its constructor.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.ui.settigns.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsViewModelFactory : Function2<Scope, DefinitionParameters, SettingsViewModel> {
    /**
     * Unlike the profile view models, this one needs no repository, so it reads only two
     * definitions from the scope.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): SettingsViewModel {
        val appEventsLogger: AppEventsLogger = scope.get()
        val sharedPrefs: SharedPreferences = scope.get()
        return SettingsViewModel(
            appEventsLogger,
            sharedPrefs
        )
    }
}
