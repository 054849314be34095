package com.lanberex.findnow.module

import android.content.SharedPreferences
import com.lanberex.findnow.data.DecrypteInterceptor
import com.lanberex.findnow.data.EncrypteInterceptor
import com.lanberex.findnow.data.RetrofitService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {
    // factory builds a new client on every get(); the Retrofit single below resolves it only once.
    factory {
        val clientBuilder = OkHttpClient.Builder()
        // Built but never added to the client
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val prefs: SharedPreferences = get()
        // Interceptors run in the order added for requests, so this one sees each request before
        // the next; responses pass back through them in reverse.
        val encrypteInterceptor = EncrypteInterceptor(prefs)
        clientBuilder.addInterceptor(encrypteInterceptor)

        val decrypteInterceptor = DecrypteInterceptor()
        clientBuilder.addInterceptor(decrypteInterceptor)
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        clientBuilder.build()
    }

    single {
        val retrofitBuilder = Retrofit.Builder().client(get())
            .addConverterFactory(GsonConverterFactory.create(provideGson()))
            .baseUrl("https://api.locator.example")
            .build()
        retrofitBuilder
    }

    factory {
        val retrofit: Retrofit = get()
        retrofit.create(RetrofitService::class.java)
    }

}
