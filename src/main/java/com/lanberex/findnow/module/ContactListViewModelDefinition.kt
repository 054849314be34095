/*
 * Koin factory lambda that takes a search repository, an event logger and shared preferences from
 * the calling scope and hands them to ContactListViewModel.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences

import com.facebook.appevents.AppEventsLogger
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.ui.contactlist.ContactListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * If any of the three types has no definition, scope.get fails when the lambda runs.
 */
internal val ContactListViewModelDefinition: Function2<Scope, DefinitionParameters, ContactListViewModel>
    get() = { scope, params ->
        ContactListViewModel(
            scope.get<SearchRepository>(),
            scope.get<AppEventsLogger>(),
            scope.get<SharedPreferences>()
        )
    }
