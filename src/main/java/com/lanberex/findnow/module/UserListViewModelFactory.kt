/*
 * Creates a UserListViewModel for Koin from two repositories, FollowRepository and
 * ProfileRepository, plus the AppEventsLogger and SharedPreferences, all resolved from the scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.FollowRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.ui.userList.UserListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserListViewModelFactory : Function2<Scope, DefinitionParameters, UserListViewModel> {
    /**
     * The two repository locals differ only in declared type, and that type alone decides which
     * definition get() returns, so each annotation must stay in place.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): UserListViewModel {
        val repository: FollowRepository = scope.get()
        val profileRepository: ProfileRepository = scope.get()
        val appEventsLogger: AppEventsLogger = scope.get()
        val sharedPrefs: SharedPreferences = scope.get()
        // The arguments follow the constructor order, follow repository first and preferences
        // last.
        return UserListViewModel(
            repository,
            profileRepository,
            appEventsLogger,
            sharedPrefs
        )
    }
}
