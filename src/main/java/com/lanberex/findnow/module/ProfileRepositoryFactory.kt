/*
 * Produces a ProfileRepository for Koin from the RetrofitService and SharedPreferences definitions
 * found in the resolving scope.
 */
package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.lanberex.findnow.data.RetrofitService
import com.lanberex.findnow.data.repository.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileRepositoryFactory :
    Function2<Scope, DefinitionParameters, ProfileRepository> {
    /**
     * A missing definition for either type makes get() throw, so no half-built repository is
     * returned.
     */
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProfileRepository {
        val retrofitService: RetrofitService = scope.get()
        val sharedPrefs: SharedPreferences = scope.get()
        return ProfileRepository(
            retrofitService,
            sharedPrefs
        )
    }
}
