/*
 * Provides a single LanguageHelper built from the StaticKeysUseCase, the shared Cache and a
 * DeviceUtils over the application context. Dagger supplies the use case and Cache from other
 * bindings, so both must exist in the graph.
 */
package app.main.di

import android.content.Context

import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.helper.LanguageHelper
import com.lanberex.findnow.utils.DeviceUtils
import com.teldetro.aresx.network.domain.StaticKeysUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * Define DI structure for LanguageHelper
 */
@Module
object LanguageHelperModule {

    @Provides
    @Singleton
    fun provideLanguageHelper(
        @ApplicationContext context: Context,
        cache: Cache,
        staticKeysUseCase: StaticKeysUseCase
    ): LanguageHelper {
        return LanguageHelper(staticKeysUseCase, cache, DeviceUtils(context))
    }
}
