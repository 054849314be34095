package com.teldetro.desk360.viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldetro.desk360.helper.Desk360SDK
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The new-ticket form: fields, the consent box, the attached file's name, and sending the ticket
 * to the Desk360 server; and loading a ticket sent before, by id.
 */
class AddNewTicketViewModel(
    private val client: OkHttpClient = OkHttpClient()
) : ViewModel() {
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val subject = MutableLiveData("")
    val message = MutableLiveData("")
    val formConfirmed = MutableLiveData(false)
    val fileName = MutableLiveData<String?>()
    val loading = MutableLiveData(false)
    val formError = MutableLiveData<FormError?>()
    val createdTicketId = MutableLiveData<String?>()
    /** The Desk360 ticket type of a new ticket (e.g. an account deletion request), or null. */
    var typeId: String? = null
    /** A ticket loaded by loadTicket: the server's ticket object. */
    val ticket = MutableLiveData<JSONObject?>()
    val ticketError = MutableLiveData<String?>()

    enum class FormError { NAME, EMAIL, MESSAGE, CONFIRM, SEND_FAILED }

    fun attachFile(name: String?) {
        fileName.value = name
    }

    /** The first missing or invalid field, or null when the form can be sent. */
    fun validate(): FormError? = when {
        name.value.isNullOrBlank() -> FormError.NAME
        email.value.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.value!!).matches() -> FormError.EMAIL
        message.value.isNullOrBlank() -> FormError.MESSAGE
        formConfirmed.value != true -> FormError.CONFIRM
        else -> null
    }

    fun createTicket() {
        val error = validate()
        formError.value = error
        if (error != null) return
        val config = Desk360SDK.config
        val body = JSONObject()
            .put("name", name.value?.trim())
            .put("email", email.value?.trim())
            .put("subject", subject.value?.trim().orEmpty())
            .put("message", message.value?.trim())
            .put("file_name", fileName.value ?: JSONObject.NULL)
            .put("type_id", typeId ?: JSONObject.NULL)
            .put("app_key", config?.appKey ?: JSONObject.NULL)
            .put("device_id", config?.deviceId ?: JSONObject.NULL)
            .put("app_version", config?.appVersion ?: JSONObject.NULL)
            .put("language_code", config?.languageCode ?: JSONObject.NULL)
            .toString()
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val request = Request.Builder()
                .url(Desk360SDK.baseUrl + "api/v1/tickets")
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            val ticketId = try {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        JSONObject(response.body?.string().orEmpty()).optJSONObject("data")
                            ?.optString("id")?.takeIf { it.isNotEmpty() }
                    } else null
                }
            } catch (e: IOException) {
                null
            } catch (e: org.json.JSONException) {
                null
            }
            loading.postValue(false)
            if (ticketId == null) formError.postValue(FormError.SEND_FAILED) else createdTicketId.postValue(ticketId)
        }
    }

    /** Loads a ticket this device sent; an unknown id or a failed request sets ticketError. */
    fun loadTicket(id: String) {
        val config = Desk360SDK.config
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val url = (Desk360SDK.baseUrl + "api/v1/tickets").toHttpUrl().newBuilder()
                .addPathSegment(id)
                .addQueryParameter("device_id", config?.deviceId.orEmpty())
                .build()
            try {
                client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                    val body = JSONObject(response.body?.string().orEmpty())
                    if (response.isSuccessful && body.optJSONObject("data") != null) {
                        ticket.postValue(body.getJSONObject("data"))
                    } else {
                        ticketError.postValue(body.optJSONObject("meta")?.optString("message") ?: "[${response.code}]")
                    }
                }
            } catch (e: IOException) {
                ticketError.postValue(e.message ?: e.toString())
            } catch (e: org.json.JSONException) {
                ticketError.postValue(e.message ?: e.toString())
            }
            loading.postValue(false)
        }
    }
}
