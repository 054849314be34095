/*
 * Adds an Authorization header to every outgoing request, holding the token read from AresXUtils
 * at that moment. A blank token is only logged, and the request still proceeds with it.
 */
package app.main.di

import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.helper.AresXUtils

import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationHeaderInterceptor(private val aresXUtils: AresXUtils) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = aresXUtils.readTokenHeader()
        if (token.isBlank()) {
            Logger.e("Token is blank")
        }
        return chain.proceed(chain

            .request()
            .newBuilder()
            .addHeader("Authorization", token)
            .build())
    }
}
