package com.teldetro.aresx.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every AresX request as exchanging JSON.
 */
internal class CommonHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .build()
        )
    }
}
