/*
 * Builds the HTTP stack. Four named interceptors are fed into one singleton OkHttpClient, which
 * Retrofit pairs with Moshi and a custom call adapter to create NetworkApiService. The base URL is
 * read from AresXConfigObject when Retrofit is built, so the config must already be loaded before
 * the first injection. Retrofit and the service are unscoped, so each injection builds a new
 * Retrofit and reads the base URL again, while the client and interceptors stay shared.
 */
package com.teldetro.aresx.di

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.network.base.AresXApiResponseCallAdapterFactory
import com.teldetro.aresx.network.data.apiservice.NetworkApiService
import com.teldetro.aresx.network.interceptors.AuthenticationHeaderInterceptor
import com.teldetro.aresx.network.interceptors.CommonHeaderInterceptor
import com.teldetro.aresx.network.interceptors.ResponseHeaderInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // KotlinJsonAdapterFactory uses reflection so Kotlin classes keep their constructor
        // defaults and nullability when parsed.
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    @Provides
    @Singleton
    @Named("logging")
    @JvmName("provideHttpLoggingInterceptor\$aresx_release")
    internal fun provideHttpLoggingInterceptor(): Interceptor {
        // Each output line goes to Logcat under the "ARESX NETWORK" tag, only when the
        // "AresX_NETWORK" tag is loggable at DEBUG; BODY level logs headers
        // and full bodies.
        val interceptor = HttpLoggingInterceptor { message ->
            if (Log.isLoggable("AresX_NETWORK", Log.DEBUG)) {
                Log.d("ARESX NETWORK", message)
            }
        }.setLevel(HttpLoggingInterceptor.Level.BODY)

        return interceptor
    }

    @Provides
    @Singleton
    @Named("common")
    fun provideCommonHeaderInterceptor(): Interceptor {
        return CommonHeaderInterceptor()
    }

    @Provides
    @Singleton
    @Named("response")
    fun provideResponseHeaderInterceptor(aresXUtils: AresXUtils): Interceptor {
        return ResponseHeaderInterceptor(aresXUtils)
    }

    @Provides
    @Singleton
    @Named("auth")
    fun provideAuthHeaderInterceptor(aresXUtils: AresXUtils): Interceptor {
        return AuthenticationHeaderInterceptor(aresXUtils)
    }

    @Singleton
    @Provides
    fun providesOkHttpClient(
        @Named("common") headerInterceptor: Interceptor,
        @Named("logging") loggingInterceptor: Interceptor,
        @Named("response") responseInterceptor: Interceptor,
        @Named("auth") authHeaderInterceptor: Interceptor
    ): OkHttpClient {
        // Interceptors run in the order added on requests and in reverse order on responses. A
        // request passes common, logging, response and then auth, so the logged request shows the
        // common headers but not anything the auth interceptor adds afterwards.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(responseInterceptor)
            .addInterceptor(authHeaderInterceptor)
            .build()
    }

    @Provides
    fun providesRetrofit(moshi: Moshi, okHttpClient: OkHttpClient): Retrofit {
        // configData must be set and baseApiUrl must end in "/", or Retrofit throws while this
        // builder runs.
        return Retrofit.Builder().baseUrl(AresXConfigObject.configData?.baseApiUrl)
            .client(okHttpClient).addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(AresXApiResponseCallAdapterFactory()).build()
    }

    @Provides
    fun providesNetworkApiService(retrofit: Retrofit): NetworkApiService {
        // Each call creates a new service proxy bound to the Retrofit passed in.
        return retrofit.create(NetworkApiService::class.java)
    }
}
