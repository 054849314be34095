package kairos.core.networking

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.teldetro.ploutos.model.ErrorResponse
import java.io.IOException
import kairos.core.helper.LogHelper
import kairos.core.models.KairosEnvironment
import kairos.core.models.KairosSettingsModel
import kairos.core.models.OnCloseProduct
import kairos.core.models.PageResponse
import kairos.core.models.ViewHistoryRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Calls the Kairos server. Answers are delivered on the main thread. The base URLs are settings:
 * the system properties kairos.baseUrl (production) and kairos.sandboxBaseUrl.
 */
object KairosApiHelper {

    private const val PRODUCTION_BASE_URL = "https://api.kairos.example/"
    private const val SANDBOX_BASE_URL = "https://sandbox-api.kairos.example/"

    private val client = OkHttpClient.Builder().build()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val json = "application/json; charset=utf-8".toMediaType()

    private var apiKey = ""
    private var environment = KairosEnvironment.SANDBOX

    val baseUrl: String
        get() = when (environment) {
            KairosEnvironment.PRODUCTION -> System.getProperty("kairos.baseUrl") ?: PRODUCTION_BASE_URL
            KairosEnvironment.SANDBOX -> System.getProperty("kairos.sandboxBaseUrl") ?: SANDBOX_BASE_URL
        }.let { if (it.endsWith("/")) it else "$it/" }

    fun initWithApiKey(apiKey: String, environment: KairosEnvironment) {
        this.apiKey = apiKey
        this.environment = environment
    }

    fun getSettings(
        callback: (KairosSettingsModel) -> Unit,
        errorFunc: (ErrorResponse) -> Unit,
    ) {
        val request = Request.Builder()
            .url(baseUrl + "settings")
            .header("apiKey", apiKey)
            .get()
            .build()
        enqueue(request, KairosSettingsModel::class.java, callback, errorFunc)
    }

    fun callPageApi(
        action: String,
        deviceId: String,
        gpsAdId: String?,
        appVersion: String,
        deviceCountry: String,
        deviceLanguage: String,
        tags: Map<String, String>,
        deviceDPI: String,
        lowPerformingDevice: Boolean,
        onCloseProduct: OnCloseProduct?,
        userLastViewInSeconds: HashMap<Int, ViewHistoryRequest>,
        locations: Map<String, Map<String, String>>,
        callback: (PageResponse) -> Unit,
        errorFunc: (ErrorResponse) -> Unit,
    ) {
        val body = mapOf(
            "action" to action,
            "deviceId" to deviceId,
            "gpsAdId" to gpsAdId,
            "appVersion" to appVersion,
            "deviceCountry" to deviceCountry,
            "deviceLanguage" to deviceLanguage,
            "platform" to "android",
            "tags" to tags,
            "deviceDPI" to deviceDPI,
            "lowPerformingDevice" to lowPerformingDevice,
            "onClose" to onCloseProduct,
            "userLastViewInSeconds" to userLastViewInSeconds,
            "locations" to locations,
        )
        val request = Request.Builder()
            .url(baseUrl + "page")
            .header("apiKey", apiKey)
            .post(gson.toJson(body).toRequestBody(json))
            .build()
        enqueue(request, PageResponse::class.java, callback, errorFunc)
    }

    private fun <T> enqueue(
        request: Request,
        type: Class<T>,
        callback: (T) -> Unit,
        errorFunc: (ErrorResponse) -> Unit,
    ) {
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                if (!response.isSuccessful) {
                    val error = try {
                        gson.fromJson(text, ErrorResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    deliver {
                        errorFunc(
                            ErrorResponse(
                                error?.errorCode ?: response.code.toString(),
                                error?.reason ?: response.message,
                            )
                        )
                    }
                    return
                }
                val result = try {
                    gson.fromJson(text, type)
                } catch (e: Exception) {
                    LogHelper.logError("KairosApiHelper", e.message)
                    null
                }
                if (result == null) {
                    deliver { errorFunc(ErrorResponse("10000", "Unreadable response")) }
                } else {
                    deliver { callback(result) }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                LogHelper.logError("KairosApiHelper", e.message)
                deliver { errorFunc(ErrorResponse("10001", e.message ?: "Request Failed")) }
            }
        })
    }

    private fun deliver(block: () -> Unit) {
        mainHandler.post(block)
    }
}
