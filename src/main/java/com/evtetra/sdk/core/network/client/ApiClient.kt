package com.evtetra.sdk.core.network.client

import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.Endpoint
import com.evtetra.sdk.core.NetworkConstants
import com.evtetra.sdk.core.network.BaseRequest
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.util.Logger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON over HTTP to the verification server. Every call is a POST of the request's JSON to
 * BASE_URL + endpoint path; a 2xx answer is parsed into clazz, anything else becomes an
 * EvteTraError from the answer's error code and message.
 */
internal class ApiClient(
    private val gson: Gson = Gson(),
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(NetworkConstants.TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(NetworkConstants.TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()
) {

    fun <T> post(
        baseRequest: BaseRequest?,
        endpoint: Endpoint,
        clazz: Class<T>,
        header: Map<String, String>
    ): Resource<T> {
        val json = if (baseRequest == null) "{}" else gson.toJson(baseRequest)
        val request = Request.Builder()
            .url(NetworkConstants.BASE_URL + endpoint.path)
            .post(json.toRequestBody(JSON))
            .apply { header.forEach { (key, value) -> addHeader(key, value) } }
            .build()
        Logger.debug("POST ${endpoint.path} $json")
        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string().orEmpty()
                Logger.debug("${response.code} ${endpoint.path} $body")
                if (response.isSuccessful) {
                    val data = gson.fromJson(body, clazz)
                    if (data == null) Resource.Error(EvteTraError.UnexpectedException())
                    else Resource.Success(data)
                } else {
                    Resource.Error(parseError(response.code, body))
                }
            }
        } catch (e: IOException) {
            Resource.Error(EvteTraError.NetworkException(e.message ?: "Network error"))
        } catch (e: RuntimeException) {
            Resource.Error(EvteTraError.UnexpectedException(e.message ?: "Unexpected error"))
        }
    }

    private fun parseError(httpCode: Int, body: String): EvteTraError {
        val error = try {
            JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
                ?.get("error")?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: RuntimeException) {
            null
        }
        val code = error.intOrNull("code") ?: httpCode
        val message = error?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        return EvteTraError.fromCode(code, message)
    }

    private fun JsonObject?.intOrNull(key: String): Int? =
        this?.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
