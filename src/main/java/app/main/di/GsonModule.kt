/*
 * Provides one lenient Gson so parsing tolerates loosely formatted JSON; AppNetworkModule obtains
 * it through the GSON qualifier.
 */
package app.main.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object GsonModule {

    const val GSON = "app_gson"

    @Provides
    @Singleton
    @Named(GSON)
    fun provideGson(): Gson {
        return GsonBuilder()
            .setLenient()
            .create()
    }
}
