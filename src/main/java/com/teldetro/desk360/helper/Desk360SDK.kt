package com.teldetro.desk360.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.json.JSONObject

/**
 * Entry point of the Desk360 support desk: keeps the app's configuration, reads ticket ids out of
 * push payloads and opens the support pages (the ticket list, or one ticket by its id).
 */
object Desk360SDK {

    private const val TARGET_ID = "targetId"

    private var appContext: Context? = null
    var config: Desk360Config? = null
        private set

    fun initialize(context: Context, config: Desk360Config) {
        appContext = context.applicationContext
        this.config = config
    }

    /**
     * The ticket id a Desk360 push carries in its hermes payload, or null for any other push.
     */
    fun getTicketId(hermes: String?): String? {
        if (hermes.isNullOrBlank()) return null
        return try {
            JSONObject(hermes).optString(TARGET_ID).takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens the support desk; throws IllegalStateException before initialize.
     */
    fun start() {
        val context = appContext ?: throw IllegalStateException("Desk360SDK is not initialized")
        context.startActivity(getIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * An intent for the support page of ticket targetId, or for the ticket list when it is null.
     */
    fun getIntent(context: Context, targetId: String? = null): Intent {
        val config = config ?: throw IllegalStateException("Desk360SDK is not initialized")
        val uri = Uri.parse(config.baseUrl).buildUpon().apply {
            appendPath("tickets")
            if (!targetId.isNullOrBlank()) appendPath(targetId)
            appendQueryParameter("app_key", config.appKey)
            appendQueryParameter("device_id", config.deviceId)
            appendQueryParameter("language", config.languageCode)
        }.build()
        return Intent(Intent.ACTION_VIEW, uri)
    }
}
