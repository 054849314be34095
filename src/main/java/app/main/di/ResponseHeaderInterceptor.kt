/*
 * Runs first in the app's OkHttp chain. It refuses to send when no network is connected, forwards
 * the request, and records the server's premium flag from the response headers. Offline or failing
 * calls all surface as the same ApiException message key.
 */
package app.main.di

import android.content.Context
import android.net.ConnectivityManager

import com.lanberex.findnow.data.network.ApiException
import com.teldetro.aresx.core.helper.AresXUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class intercepts the response header and retrieves some information.
 *
 * [context] Application Context
 */
class ResponseHeaderInterceptor @Inject constructor(
    private val context: Context,
    private val aresXUtils: AresXUtils
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceeding, and thrown outside the try, so no request leaves the device
        // while offline.
        if (!isConnected) {
            throw ApiException("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
        }
        try {
            val requester = chain.request()
            val response = chain.proceed(requester)
            val headers = response.headers

            // Stored on a background coroutine so the response returns without waiting. A header
            // of exactly 1 stores 1; any other value, or a missing header, stores 0.
            GlobalScope.launch(Dispatchers.IO) {
                aresXUtils.storeIsPremium(
                    if (headers["Premium-State"] == "1") 1 else 0
                )
            }
            return response
        } catch (searchDataException: Exception) {
            throw ApiException("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
        }
    }

    /**
     * Check if internet is connection
     *
     * @return true if is connect, else false
     */
    val isConnected: Boolean
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which counts as disconnected.
            val netInfo = connectivityManager.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }
}
