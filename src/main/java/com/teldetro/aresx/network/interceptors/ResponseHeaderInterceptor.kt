/*
 * Forwards each request unchanged. For a successful response from any endpoint other than init or
 * register, it stores the Premium-State header as an integer through AresXUtils. The response
 * itself is returned untouched.
 */
package com.teldetro.aresx.network.interceptors

import com.teldetro.aresx.core.helper.AresXUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

internal class ResponseHeaderInterceptor(private val aresXUtils: AresXUtils) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        if (chain.request().url.encodedPath != "/api/init" && chain.request().url.encodedPath != "/api/register") {
            if (response.isSuccessful) {
                // The header is looked up under both the lowercase and the original spelling, and
                // each value found is passed to storeIsPremium.
                response.header("Premium-State".lowercase(Locale.ROOT))?.let {
                    aresXUtils.storeIsPremium(
                        isPremium = it.toInt()
                    )
                }
                response.header("Premium-State")?.let {
                    aresXUtils.storeIsPremium(
                        isPremium = it.toInt()
                    )
                }
            }
        }
        return response
    }
}
