/*
 * Creates a ShowCreateProfileViewModel for Koin from three scope definitions, SharedPreferences,
 * AppEventsLogger and ProfileRepository, passed in that order.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.profile.showcreate.ShowCreateProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShowCreateProfileViewModelFactory : Function2<Scope, DefinitionParameters, ShowCreateProfileViewModel> {
    /**
     * Each get() throws if its type has no definition, so all three must be registered in the
     * resolving scope before this view model is requested.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): ShowCreateProfileViewModel {
        val sharedPrefs: SharedPreferences = scope.get()
        val appEventsLogger: AppEventsLogger = scope.get()
        val repository: ProfileRepository = scope.get()
        return ShowCreateProfileViewModel(
            sharedPrefs,
            appEventsLogger,
            repository
        )
    }
}
