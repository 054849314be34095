/*
 * Wires FollowViewModel for Koin from shared preferences, a follow repository, the event logger
 * and the profile repository, each looked up by type in the resolving scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.profile.follow.FollowViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Order matters because the lambda passes them by position, with preferences first and the profile
 * repository last.
 */
internal val FollowViewModelDefinition: Function2<Scope, DefinitionParameters, FollowViewModel>
    get() = { scope, params ->
        FollowViewModel(
            scope.get<SharedPreferences>(),
            scope.get<FollowRepository>(),
            scope.get<AppEventsLogger>(),
            scope.get<ProfileRepository>()
        )
    }
