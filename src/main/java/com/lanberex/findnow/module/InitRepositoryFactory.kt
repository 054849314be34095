/*
 * Creates an InitRepository by resolving the RetrofitService and SharedPreferences definitions
 * from the Koin scope and handing both to its constructor.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.repository.InitRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InitRepositoryFactory :
    Function2<Scope, DefinitionParameters, InitRepository> {
    /**
     * If either type has no definition in the scope, get() throws and no repository is built.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): InitRepository {
        val retrofitService: RetrofitService = scope.get()
        val sharedPrefs: SharedPreferences = scope.get()
        return InitRepository(
            retrofitService,
            sharedPrefs
        )
    }
}
