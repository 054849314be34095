/*
 * OkHttp interceptor that stops calls early when no active network is reported, and otherwise
 * passes a rebuilt copy of the request down the chain. Every exception, including I/O failures
 * from proceed, becomes an ApiException with one fixed message key, so callers see a single error
 * type.
 */
package com.lanberex.findnow.helper

import android.content.Context
import android.net.ConnectivityManager

import com.lanberex.findnow.data.network.ApiException

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(var mContext: Context) :
    Interceptor {
    @Throws(ApiException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return if (isConnected()) {
                // newBuilder().build() yields a request equal to the incoming one.
                val request =
                    chain.request()
                        .newBuilder()
                        .build()
                chain.proceed(request)
            } else {
                throw ApiException("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
            }
        } catch (e: Exception) {
            // Also catches the ApiException thrown above, and drops the original cause.
            throw ApiException("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
        }
    }

    fun isConnected(): Boolean {
        val connectivityManager = mContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and that counts as disconnected.
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
