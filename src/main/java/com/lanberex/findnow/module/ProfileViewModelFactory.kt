/*
 * Wires a ProfileViewModel for Koin from four scope lookups: SharedPreferences, PermissionManager,
 * AppEventsLogger and ProfileRepository, the type ProfileRepositoryFactory produces.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.profile.ProfileViewModel
import com.lanberex.findnow.utils.helper.PermissionManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, DefinitionParameters, ProfileViewModel> {
    /**
     * All four lookups run before the constructor, so if any type has no definition, get() throws
     * and no view model is created.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProfileViewModel {
        val sharedPrefs: SharedPreferences = scope.get()
        val permissionManager: PermissionManager = scope.get()
        val appEventsLogger: AppEventsLogger = scope.get()
        // The local type selects the ProfileRepository definition; it is passed last to match the
        // constructor order.
        val repository: ProfileRepository = scope.get()
        return ProfileViewModel(
            sharedPrefs,
            permissionManager,
            appEventsLogger,
            repository
        )
    }
}
