/*
 * Dagger module that builds the networking chain. It provides a Gson with snake_case field names
 * and a Date adapter, and an OkHttpClient that adds the encrypting interceptor before the
 * decrypting one. From those it builds a Retrofit, and from the Retrofit the RetrofitService
 * proxy. Every provider is a singleton, so all injected services share one client and converter.
 */
package com.lanberex.findnow.di.module

import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.DateTypeAdapter
import com.lanberex.findnow.data.DecrypteInterceptor
import com.lanberex.findnow.data.EncrypteInterceptor
import com.lanberex.findnow.data.RetrofitService
import dagger.Module
import dagger.Provides
import java.util.Date
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
@Module
class NetworkModule {

    /**
     * LOWER_CASE_WITH_UNDERSCORES maps a field such as errorCode to error_code in JSON; code that
     * calls Gson() directly, as the repositories do, doesn't get this policy.
     */
    @Provides
    @Singleton
    fun provideGson() = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(
            Date::class.java,
            DateTypeAdapter()
        )
        .create()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        sharedPref: SharedPreferences
    ): OkHttpClient {
        // Application interceptors run in the order added on outgoing requests; connect, read and
        // write each time out after 30 seconds.
        return OkHttpClient.Builder().addInterceptor(EncrypteInterceptor(sharedPref))
            .addInterceptor(DecrypteInterceptor())
            .readTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
            .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS).build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit = Retrofit.Builder().client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl("https://api.service.example").build()


    @Provides
    @Singleton
    fun provideRetrofitService(retrofit: Retrofit): RetrofitService = retrofit.create(
        RetrofitService::class.java)


    /**
     * Returns true if the text parses as a JSON object or else as an array; for example "[1,2]"
     * fails the object parse and passes the array one.
     */
    private fun isJSONValid(json: String): Boolean {
        try {
            JSONObject(json)
        } catch (ex: JSONException) {
            try {
                JSONArray(json)
            } catch (ex1: JSONException) {

                return false
            }
        }
        return true
    }

}
