/*
 * Assembles a GuideRepository from three values taken out of the Koin scope: the RetrofitService
 * and SharedPreferences definitions, plus the Application passed on as its Context.
 */
package com.lanberex.findnow.module

import android.content.Context
import android.content.SharedPreferences
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.repository.GuideRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuideRepositoryFactory : Function2<Scope, DefinitionParameters, GuideRepository> {
    override fun invoke(scope: Scope, definition: DefinitionParameters): GuideRepository {
        // Koin's get() picks the definition from the declared type of the variable, so the
        // explicit annotation is what selects RetrofitService here.
        val retrofitService: RetrofitService = scope.get()
        // Passes the Application rather than an Activity, so this Context outlives any single
        // screen.
        val context: Context = scope.androidApplication()
        val sharedPreferences: SharedPreferences = scope.get()
        return GuideRepository(
            retrofitService,
            context,
            sharedPreferences
        )
    }
}
