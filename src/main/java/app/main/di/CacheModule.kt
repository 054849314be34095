/*
 * Provides the app-wide Cache singleton, built from the injected data store and helper plus a
 * DeviceUtils created from the application context. Because of @Singleton, every consumer,
 * including the helper modules here, receives the same Cache.
 */
package app.main.di

import android.content.Context

import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.utils.DeviceUtils
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * Bind app cache to dependency graph
 */
@Module
object CacheModule {

    @Provides
    @Singleton
    fun provideCache(
        @ApplicationContext context: Context,
        aresXDataStore: AresXDataStore,
        aresXUtils: AresXUtils
    ): Cache {
        return Cache(aresXDataStore, aresXUtils, DeviceUtils(context))
    }
}
