package com.android.eventhubcore.manager

import android.util.Base64
import com.android.eventhubcore.data.EventHubEncodedRequest
import com.android.eventhubcore.data.EventHubEnvironment
import com.android.eventhubcore.data.EventHubMeta
import com.android.eventhubcore.data.EventHubRateLimit
import com.android.eventhubcore.data.EventHubRequestBody
import com.android.eventhubcore.data.EventHubResponse
import com.android.eventhubcore.data.EventSendingCompletionListener
import com.android.eventhubcore.util.Loggy
import com.android.eventhubcore.util.NetworkState
import com.google.gson.Gson
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends events to the event hub. Each event is encrypted with the producer secret (AES-CBC, key
 * SHA-256 of the secret, random iv) and sent Base64-encoded. The server's rate limit (events per
 * minute) is kept: events over it are dropped until the minute passes. The base URLs are the
 * settings eventhub.baseUrl and eventhub.sandboxBaseUrl (system properties).
 */
object EventHubCoreManager {

    private const val PRODUCTION_BASE_URL = "https://eventhub.example/"
    private const val SANDBOX_BASE_URL = "https://sandbox-eventhub.example/"

    private val client = OkHttpClient.Builder().build()
    private val gson = Gson()
    private val json = "application/json; charset=utf-8".toMediaType()
    private val random = SecureRandom()

    private var environment = EventHubEnvironment.SANDBOX
    private val rateLimit = EventHubRateLimit()
    private var maxEventsPerMinute: Int? = null

    @Volatile
    var lastState: NetworkState<EventHubResponse>? = null
        private set

    private val baseUrl: String
        get() = when (environment) {
            EventHubEnvironment.PRODUCTION -> System.getProperty("eventhub.baseUrl") ?: PRODUCTION_BASE_URL
            EventHubEnvironment.SANDBOX -> System.getProperty("eventhub.sandboxBaseUrl") ?: SANDBOX_BASE_URL
        }.let { if (it.endsWith("/")) it else "$it/" }

    fun initManager(environment: EventHubEnvironment) {
        this.environment = environment
    }

    fun sendEvent(
        eventName: String,
        meta: EventHubMeta,
        eventRequest: Any,
        producerId: String,
        producerSecret: String,
        metaParameters: Map<String, Any>?,
        completionListener: EventSendingCompletionListener?,
    ) {
        if (!takeRateSlot()) {
            Loggy.d("$eventName dropped: rate limit reached")
            completionListener?.onError(429, "Rate limit reached")
            return
        }

        val payload = mapOf(
            "topic" to eventName,
            "meta" to meta,
            "metaParameters" to metaParameters,
            "data" to eventRequest,
        )
        val encrypted = encrypt(gson.toJson(payload), producerSecret)
        val encoded = EventHubEncodedRequest(
            Base64.encodeToString(gson.toJson(encrypted).toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        )

        val request = Request.Builder()
            .url(baseUrl + "events/" + eventName)
            .header("producerId", producerId)
            .post(gson.toJson(encoded).toRequestBody(json))
            .build()

        lastState = NetworkState.Loading
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                val body = try {
                    gson.fromJson(text, EventHubResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                if (response.isSuccessful && body?.success != false) {
                    val limit = response.header("X-Rate-Limit")?.toIntOrNull()
                    maxEventsPerMinute = limit ?: maxEventsPerMinute
                    lastState = NetworkState.Success(
                        response = body ?: EventHubResponse(true, null, null, null),
                        rateLimit = limit,
                        sessionLimit = response.header("X-Session-Limit")?.toIntOrNull(),
                        sessionTime = response.header("X-Session-Time")?.toIntOrNull(),
                        disabledEvents = response.header("X-Disabled-Events"),
                        disabledProperties = response.header("X-Disabled-Properties"),
                    )
                    Loggy.d("$eventName sent")
                    completionListener?.onSuccess()
                } else {
                    val code = body?.errorCode ?: response.code
                    val message = body?.errorMessage ?: response.message
                    lastState = NetworkState.Error(code = code, message = message)
                    Loggy.e("$eventName failed: $code $message")
                    completionListener?.onError(code, message)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                lastState = NetworkState.Error(error = e, message = e.message)
                Loggy.e("$eventName failed", e)
                completionListener?.onError(null, e.message)
            }
        })
    }

    @Synchronized
    private fun takeRateSlot(): Boolean {
        val now = System.currentTimeMillis()
        if (now - rateLimit.lastEventTime >= 60_000) {
            rateLimit.rateCount = 0
            rateLimit.lastEventTime = now
        }
        val max = maxEventsPerMinute
        if (max != null && rateLimit.rateCount >= max) return false
        rateLimit.rateCount++
        return true
    }

    private fun encrypt(text: String, secret: String): EventHubRequestBody {
        val key = MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8))
        val iv = ByteArray(16).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val value = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return EventHubRequestBody(
            value = Base64.encodeToString(value, Base64.NO_WRAP),
            iv = Base64.encodeToString(iv, Base64.NO_WRAP),
        )
    }
}
