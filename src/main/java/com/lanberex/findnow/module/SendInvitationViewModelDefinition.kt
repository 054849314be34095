/*
 * Supplies SendInvitationViewModel to Koin by fetching the follow and profile repositories, the
 * event logger and shared preferences by type from the resolving scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.invitation.SendInvitationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The getter returns a new lambda each time, so nothing is cached here, and any sharing comes from
 * the dependencies' own definitions.
 */
internal val SendInvitationViewModelDefinition: Function2<Scope, DefinitionParameters, SendInvitationViewModel>
    get() = { scope, params ->
        SendInvitationViewModel(
            scope.get<FollowRepository>(),
            scope.get<ProfileRepository>(),
            scope.get<AppEventsLogger>(),
            scope.get<SharedPreferences>()
        )
    }
