/*
 * Adds an Authorization header, read from AresXUtils, to each outgoing OkHttp request except those
 * to the init and register endpoints, which pass through unchanged. A blank token is only logged
 * as an error, and the request proceeds anyway.
 */
package com.teldetro.aresx.network.interceptors

import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.helper.AresXUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class AuthenticationHeaderInterceptor(private val aresXUtils: AresXUtils) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // No auth needed for specific endpoints.
        return if (chain.request().url.encodedPath == "/api/init" || chain.request().url.encodedPath == "/api/register") {
            chain.proceed(chain.request())
        } else {
            val authorization: String = aresXUtils.readTokenHeader()

            if (authorization.isBlank()){
                Logger.e("Token is blank")
            }

            return chain.proceed(
                chain.request().newBuilder().addHeader("Authorization", authorization).build()
            )
        }
    }
}
