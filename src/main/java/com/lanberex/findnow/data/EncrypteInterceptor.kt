/*
 * Encrypts the JSON body of outgoing POST and DELETE requests. The body is parsed and its token
 * field is set from Constants.token, or from the stored preference when that is empty. The
 * resulting object is passed through encryptToAES, wrapped in an EncryptBaseModel and serialized
 * by Gson. The rebuilt request also carries an X-ENCRYPTED header and a User-Agent read from
 * preferences. Other methods, empty bodies and bodies that fail to parse as JSON go on unchanged.
 */
package com.lanberex.findnow.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.lanberex.findnow.data.model.remote.EncryptBaseModel
import com.lanberex.findnow.extentions.encryptToAES
import com.lanberex.findnow.utils.Constants
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidParameterSpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class EncrypteInterceptor constructor(
    @PublishedApi internal val pref: SharedPreferences
) : Interceptor {

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST" || request.method == "DELETE") {
            val requestBody = request.body
            if (requestBody != null) {
                var newRequestBody: RequestBody? = requestBody
                // Only bodies whose media subtype contains json are encrypted. Other bodies leave
                // newRequestBody as the original, so they still get the headers below but are sent
                // as plain bytes.
                if (requestBody.contentType()?.subtype?.contains("json") == true) {
                    val token = if (Constants.token.isNotEmpty()) {
                        Constants.token
                    } else {
                        pref.getString("PREF_KEY_FOR_TOKEN", "")!!
                    }
                    // A null result means the body did not parse as JSON, and the request then
                    // skips the header rewrite entirely.
                    newRequestBody = requestBody.processApplicationJsonRequestBody(token)
                }
                if (newRequestBody != null) {
                    val requestBuilder = request.newBuilder()
                    try {
                        // OkHttp throws IllegalArgumentException for header values with characters
                        // it does not allow, so a bad stored User-Agent falls back to the fixed
                        // default. header() replaces the X-ENCRYPTED value already set before the
                        // throw instead of adding a second one.
                        request = requestBuilder
                            .header("X-ENCRYPTED", "1")
                            .addHeader("User-Agent", pref.getString("PREF_KEY_FOR_USER_AGENT", "defaul_okhttp_user_agent")!!)
                            .build()
                    }catch (e: IllegalArgumentException){
                        request = requestBuilder
                            .header("X-ENCRYPTED", "1")
                            .addHeader("User-Agent", "defaul_okhttp_user_agent")
                            .build()
                    }

                    // The body is swapped on the same builder, so the headers added above stay in
                    // the final request.
                    if (request.method.equals("POST")) {
                        request = requestBuilder.post(newRequestBody).build()
                    } else if (request.method.equals("DELETE")) {
                        request = requestBuilder.delete(newRequestBody).build()
                    }
                }
                return chain.proceed(request)
            }
        }
        return chain.proceed(chain.request())
    }

    // Puts the token into the JSON body and wraps the AES-encrypted result in an EncryptBaseModel.
    @Throws(
        UnsupportedEncodingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidParameterSpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun RequestBody.processApplicationJsonRequestBody(token: String): RequestBody? {
        val  jsonObject:JSONObject = try {
            // When bodyToString fails it returns placeholder text that is not JSON, so parsing
            // throws here and the body goes out unencrypted.
            JSONObject(bodyToString(this))
        } catch (t: JSONException) {
            t.printStackTrace()
            return null
        }

        // Any token already in the body is dropped, so for example {"token":"old","id":1} ends up
        // holding only the current token alongside id before encryption.
        if (jsonObject.has("token")) {
            jsonObject.remove("token")
        }
        jsonObject.put("token", token)
        val encryptedBaseModel = EncryptBaseModel(jsonObject.toString().encryptToAES())
        val postData = Gson().toJson(encryptedBaseModel, EncryptBaseModel::class.java)
        return postData.toRequestBody(contentType())
    }

    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            // writeTo copies the body into an in-memory buffer that is read as UTF-8; a null body
            // yields an empty string.
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }
}
