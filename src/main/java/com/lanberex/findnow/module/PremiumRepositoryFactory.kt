/*
 * Builds a PremiumRepository for Koin from the scope's RetrofitService and SharedPreferences
 * definitions, in the same two-dependency shape as InitRepositoryFactory.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.repository.PremiumRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PremiumRepositoryFactory : Function2<Scope, DefinitionParameters, PremiumRepository> {
    /**
     * Each call of invoke constructs a new repository; whether one is reused depends on how this
     * factory is registered.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): PremiumRepository {
        val retrofitService: RetrofitService = scope.get()
        val sharedPrefs: SharedPreferences = scope.get()
        return PremiumRepository(
            retrofitService,
            sharedPrefs
        )
    }
}
