/*
 * Builds a SplashRepository for Koin from the RetrofitService and SharedPreferences definitions of
 * the resolving scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.repository.SplashRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashRepositoryFactory :
    Function2<Scope, DefinitionParameters, SplashRepository> {
    /**
     * Both lookups go through the same scope, and a missing definition for either type makes get()
     * throw before the constructor runs.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): SplashRepository {
        val retrofitService: RetrofitService = scope.get()
        val sharedPrefs: SharedPreferences = scope.get()

        return SplashRepository(
            retrofitService,
            sharedPrefs
        )
    }
}
