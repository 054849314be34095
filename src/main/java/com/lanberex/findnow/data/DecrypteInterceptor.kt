/*
 * An OkHttp interceptor that replaces the body of encrypted POST and DELETE responses with its
 * decrypted text and can rewrite the status code. It acts only when the request carried an
 * X-ENCRYPTED header. The body is parsed by Gson into EncryptBaseModel, and its data field is
 * decrypted with AppUtils.decryptFromAES. For statuses 404, 403 and 405, errorCodeInMeta reads
 * meta.errorCode from the decrypted JSON. If the resulting code differs from the real one,
 * newResponse builds a replacement response. Any failure closes the response and is rethrown as an
 * IOException.
 */
package com.lanberex.findnow.data

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.remote.EncryptBaseModel
import com.lanberex.findnow.utils.AppUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class DecrypteInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // The request is always sent first; everything below works on the response.
        var response = chain.proceed(chain.request())
        val originalRequest: Request = chain.request()

        if (originalRequest.header("X-ENCRYPTED")!=null) {
            when(originalRequest.method){
                "POST"->{
                    originalRequest.body
                }
            }
        }



        try {
                if (response.request.header("X-ENCRYPTED")!=null&&(response.request.method=="POST"||response.request.method=="DELETE")){
                val responseBody = response.body
                // string() consumes the body, so the response must get a new body afterwards.
                val myresponse = responseBody?.string()
                val encryptBaseModel = Gson().fromJson(myresponse, EncryptBaseModel::class.java)
                // An empty body parses to null, which leaves responseData null and yields an empty
                // body.
                val responseData = if (encryptBaseModel != null) {
                    // Decrypt the response data
                    AppUtils.decryptFromAES(encryptBaseModel.data)
                } else null

                // For example, a 403 whose meta.errorCode is "404002" becomes 404002, and a 405
                // with any other code becomes 404.
                var errorCodeInResponse = response.code

                if (responseData != null && errorCodeInResponse == 404)
                    errorCodeInResponse = errorCodeInMeta(responseData)

                if (responseData != null && errorCodeInResponse == 403)
                    errorCodeInResponse = errorCodeInMeta(responseData)

                if (responseData != null && errorCodeInResponse == 405)
                    errorCodeInResponse = errorCodeInMeta(responseData)

                val mediaType = responseBody?.contentType()

                // When the code is unchanged, the original response is kept with only its body
                // swapped.
                if (errorCodeInResponse == response.code) {
                    response = response.newBuilder().body(ResponseBody.create(mediaType, responseData ?: "")).build()
                } else {
                    // A changed code needs a rebuilt response.
                    response = newResponse(errorCodeInResponse, responseData, chain, responseBody)
                }

            }


            return response
        } catch (e: Exception) {
            // On any failure the error is logged and passed to the caller as an IOException.
            e.message?.let { Logger.e(it) }
            response.close()
            throw IOException(e)
        }

        return response
    }

    /**
     * Returns 404002 or 403001 when meta.errorCode matches one of them, and 404 for any other code
     * or a missing meta. Invalid JSON throws from the constructor before the try, which intercept
     * turns into an IOException.
     */
    private fun errorCodeInMeta(value: String): Int {

        val `object` = JSONObject(value)
        try {
            return if (`object`.getJSONObject("meta").getString("errorCode") == ApiConstants.FAMILY_LIMIT_FULL
                    ||`object`.getJSONObject("meta").getString("errorCode") == ApiConstants.AUTH_ERROR_CODE) {
                `object`.getJSONObject("meta").getString("errorCode").toInt()
            } else {
                404
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return 404

    }

    /**
     * Builds the response from scratch with the original request, a fixed HTTP_1_0 protocol and
     * the message "success". Headers from the server response are not carried over.
     */
    private fun newResponse(errorCode: Int, data: String?, chain: Interceptor.Chain, body: ResponseBody?): Response {
        return Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .addHeader("content-type", "application/json")
                .code(errorCode).body(ResponseBody.create(body?.contentType(), data
                        ?: ""))
                .message("success")
                .build()
    }
}
