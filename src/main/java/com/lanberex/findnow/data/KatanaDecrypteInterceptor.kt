/*
 * Decrypts responses to POST and DELETE requests marked with X-ENCRYPTED by replacing the body
 * with the result of AppUtils.decryptFromAES. For a 404 whose decrypted meta.errorCode equals
 * ApiConstants.FAMILY_LIMIT_FULL, errorCodeInMeta supplies that code and newResponse builds a
 * fresh response carrying it. If handling the body throws, the error is logged and the response is
 * returned with the text that was read.
 */
package com.lanberex.findnow.data

import com.orhanobut.logger.Logger
import com.lanberex.findnow.utils.AppUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class KatanaDecrypteInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val request = chain.request()

        if (request.header("X-ENCRYPTED") != null && request.method == "POST") {
            val rB: RequestBody? = request.body
        }
        if (originalResponse.request.header("X-ENCRYPTED") != null &&
            (originalResponse.request.method == "POST"
                    || originalResponse.request.method == "DELETE")
        ) {
            var bodyText: String? = null
            try {
                val responseBody: ResponseBody? = originalResponse.body
                // string() consumes the body, so every return below builds a new ResponseBody
                // instead of reusing the original.
                bodyText = responseBody?.string()
                val newResultDecrypted = bodyText?.let { AppUtils.decryptFromAES(it) }
                // bodyText now holds the decrypted text when there is one, so the catch block
                // returns that rather than the raw body if a later step throws.
                bodyText = newResultDecrypted ?: bodyText
                var errorCodeInMeta = originalResponse.code
                newResultDecrypted?.also {
                    // Only a 404 triggers the meta lookup. errorCodeInMeta returns 404 unless
                    // meta.errorCode matches, so most 404s keep their code and take the first
                    // branch below.
                    if (errorCodeInMeta == 404) {
                        errorCodeInMeta = this.errorCodeInMeta(it)
                    }
                }
                val type: MediaType? = responseBody?.contentType()
                if (errorCodeInMeta == originalResponse.code) {
                    // When the code is unchanged, the original status and headers are kept; a null
                    // decryption result leaves an empty body.
                    return originalResponse.newBuilder()
                        .body(ResponseBody.create(type, newResultDecrypted ?: ""))
                        .build()
                } else {
                    return newResponse(errorCodeInMeta, newResultDecrypted, chain, responseBody)
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
                bodyText?.let {
                    return originalResponse.newBuilder()
                        .body(ResponseBody.create(originalResponse.body?.contentType(), it))
                        .build()
                }
            }
        }
        return originalResponse
    }

    @Throws(JSONException::class)
    private fun errorCodeInMeta(response: String): Int {
        var errorCode = 404
        // Parsing happens outside the try, so non-JSON text throws to the caller's catch, which
        // returns that text with the original response.
        val item = JSONObject(response)
        try {
            if (item.getJSONObject("meta").getString("errorCode") == ApiConstants.FAMILY_LIMIT_FULL) {
                errorCode = item.getJSONObject("meta").getString("errorCode").toInt()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return errorCode
    }

    private fun newResponse(
        errorCode: Int,
        data: String?,
        chain: Interceptor.Chain,
        body: ResponseBody?
    ): Response {

        val responseBuilder =
            Response.Builder()
        // Response.Builder needs a request, a protocol, a code and a message before build(), and
        // none of the original response's headers are copied.
        responseBuilder.request(chain.request()).protocol(Protocol.HTTP_1_0)
            .addHeader("content-type", "application/json")
        responseBuilder.code(errorCode)
            .body(ResponseBody.create(body?.contentType(), data ?: ""))
            .message("success")
        return responseBuilder.build()
    }
}
