/*
 * Builds the Retrofit service for the purchase API. The base URL comes from a system property or a
 * default. OkHttp adds the API key header, then logs full bodies, and Gson converts JSON.
 */
package manager.zotlo.di

import manager.zotlo.service.ZotloService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkModule {
    /**
     * Read once when the object initializes; the system property overrides the default without a
     * code change.
     */
    var BASE_URL = System.getProperty("zotlo.baseUrl") ?: "https://subscription.example/"

    fun provideRetrofit(apiKey: String, isTest: Boolean): Retrofit {
        // Test mode overwrites the shared BASE_URL before the builder reads it.
        if (isTest) BASE_URL = System.getProperty("zotlo.testBaseUrl") ?: "http://203.0.113.10:10080/"
        val okHttpClient =
            OkHttpClient.Builder().apply {
                // Sends the API key with every request
                addInterceptor(Interceptor { chain ->
                    val request = chain.request().newBuilder().addHeader("apiKey", apiKey).build()
                    chain.proceed(request)
                })
                // Added after the key interceptor, so logged requests include the header, which
                // redactHeader masks.
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("apiKey")
                })
            }.build()

        return Retrofit.Builder().baseUrl(BASE_URL).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    fun provideService(apiKey: String, isTest: Boolean): ZotloService =
        provideRetrofit(apiKey, isTest).create(ZotloService::class.java)
}
