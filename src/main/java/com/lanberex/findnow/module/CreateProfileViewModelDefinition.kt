/*
 * Creates CreateProfileViewModel from four scope lookups: shared preferences, a PermissionManager,
 * the event logger and the profile repository, passed in that constructor order.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.profile.editprofile.CreateProfileViewModel
import com.lanberex.findnow.utils.helper.PermissionManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call resolves the dependencies again, so whether they are shared instances depends on how
 * their own definitions are declared.
 */
internal val CreateProfileViewModelDefinition: Function2<Scope, DefinitionParameters, CreateProfileViewModel>
    get() = { scope, params ->
        CreateProfileViewModel(
            scope.get<SharedPreferences>(),
            scope.get<PermissionManager>(),
            scope.get<AppEventsLogger>(),
            scope.get<ProfileRepository>()
        )
    }
