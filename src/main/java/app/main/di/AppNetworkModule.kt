/*
 * Builds the app's networking stack for Hilt. Three named interceptors are provided separately and
 * then combined into one OkHttpClient. That client backs a Retrofit instance using the Gson from
 * GsonModule, and Retrofit creates the FindNowApi implementation. Each qualifier name links a
 * provider to its consumer, so both sides must use the same constant. The module also exposes one
 * shared LiveData for error strings.
 */
package app.main.di

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.network.FindNowApi
import com.teldetro.aresx.core.helper.AresXUtils

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Define all you network dependencies
 */
@Module
object AppNetworkModule {

    /**
     * Created once with the object, so every injection of MutableLiveData<String> receives this
     * same instance and all observers see what is posted.
     */
    private val error: MutableLiveData<String> = MutableLiveData()
    /**
     * Qualifier names: a provider and the parameter consuming it must use the same constant, or
     * Dagger cannot resolve the binding.
     */
    private const val LOGGING_INTERCEPTOR = "logging_interceptor"
    private const val RESPONSE_HEADER_INTERCEPTOR = "response_header_interceptor"
    private const val AUTHENTICATION_INTERCEPTOR = "authentication_interceptor"
    private const val APP_OKHTTP = "app_okhttp"
    private const val APP_RETROFIT = "app_retrofit"

    @Provides
    @Singleton
    @Named(RESPONSE_HEADER_INTERCEPTOR)
    fun provideResponseHeaderInterceptor(
        @ApplicationContext context: Context,
        aresXUtils: AresXUtils
    ): Interceptor {
        return ResponseHeaderInterceptor(context, aresXUtils)
    }

    @Provides
    @Singleton
    @Named(AUTHENTICATION_INTERCEPTOR)
    fun provideAuthenticationHeaderInterceptor(aresXUtils: AresXUtils): Interceptor {
        return AuthenticationHeaderInterceptor(aresXUtils)
    }

    @Provides
    @Singleton
    @Named(LOGGING_INTERCEPTOR)
    fun provideLoggingInterceptor(): Interceptor {
        // Sends each log line to Logger's debug output; with level NONE set below, the interceptor
        // produces no lines.
        val logging = HttpLoggingInterceptor { message -> Logger.d(message) }
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    @Provides
    @Singleton
    @Named(APP_OKHTTP)
    fun provideOkHttpClient(
        @Named(RESPONSE_HEADER_INTERCEPTOR) responseHeaderInterceptor: Interceptor,
        @Named(AUTHENTICATION_INTERCEPTOR) authenticationHeaderInterceptor: Interceptor,
        @Named(LOGGING_INTERCEPTOR) loggingInterceptor: Interceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so the response-header check runs first
        // and wraps the rest. Its connectivity test therefore happens before the token is
        // attached, and failures further down reach its catch. Each of the four timeouts is one
        // minute, and callTimeout bounds the entire call.
        return OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(responseHeaderInterceptor)
            .addInterceptor(authenticationHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @Named(APP_RETROFIT)
    fun provideRetrofit(
        @Named(APP_OKHTTP) okHttpClient: OkHttpClient,
        @Named(GsonModule.GSON) gson: Gson
    ): Retrofit {
        // Uses the system property findnow.api.base_url when it is set, otherwise a built-in
        // default. Retrofit rejects a base URL whose path does not end with a slash.
        return Retrofit.Builder().baseUrl(System.getProperty("findnow.api.base_url") ?: "https://apiv2.tracker-app.example/api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(@Named(APP_RETROFIT) retrofit: Retrofit): FindNowApi {
        // Retrofit generates a proxy that turns FindNowApi's annotated methods into HTTP calls on
        // the client above.
        return retrofit.create(FindNowApi::class.java)
    }

    @Provides
    @Singleton
    fun provideError(): MutableLiveData<String> {
        return error
    }
}
