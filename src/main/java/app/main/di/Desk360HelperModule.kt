/*
 * Provides one Desk360Helper for the whole app by combining the shared Cache with a DeviceUtils
 * built from the application context. Every injection point receives that same instance.
 */
package app.main.di

import android.content.Context

import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.utils.Desk360Helper
import com.lanberex.findnow.utils.DeviceUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * Define DI structure for Desk360Helper
 */
@Module
object Desk360HelperModule {

    @Provides
    @Singleton
    fun provideDesk360Helper(
        cache: Cache,
        @ApplicationContext context: Context
    ): Desk360Helper {
        return Desk360Helper(cache, DeviceUtils(context))
    }
}
