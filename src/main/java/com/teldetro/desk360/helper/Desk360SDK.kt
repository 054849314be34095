package com.teldetro.desk360.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.teldetro.desk360.ui.Desk360TicketActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Entry point of the Desk360 support SDK: the host app's settings, the ticket id carried by a
 * support push, and opening the support centre.
 */
@SuppressLint("StaticFieldLeak")
object Desk360SDK {
    const val DEFAULT_BASE_URL = "https://teldetro.desk360.com/"

    private var appContext: Context? = null
    var config: Desk360Config? = null
        private set

    /** The support server; the system property "desk360.baseUrl" points it elsewhere. */
    val baseUrl: String
        get() = (System.getProperty("desk360.baseUrl") ?: DEFAULT_BASE_URL).let {
            if (it.endsWith("/")) it else "$it/"
        }

    fun initialize(context: Context, config: Desk360Config) {
        appContext = context.applicationContext ?: context
        this.config = config
    }

    /**
     * The push payload ("hermes") is JSON; a support push carries the ticket under "ticket_id",
     * at the top or inside "data". Anything else gives null.
     */
    fun getTicketId(payload: String?): String? {
        if (payload.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(payload)
            val holder = if (json.has(KEY_TICKET_ID)) json else json.optJSONObject("data")
            holder?.optString(KEY_TICKET_ID)?.takeIf { it.isNotEmpty() && it != "null" }
        } catch (e: JSONException) {
            null
        }
    }

    /** Opens the support centre of the configured app; throws before initialize. */
    fun start() {
        val context = appContext ?: throw IllegalStateException("Desk360SDK.initialize must be called first")
        context.startActivity(getIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The support screen: the given ticket, or a new ticket (of the given type when there is one);
     * throws before initialize.
     */
    fun getIntent(context: Context, ticketId: String? = null, typeId: String? = null): Intent {
        config ?: throw IllegalStateException("Desk360SDK.initialize must be called first")
        return Intent(context, Desk360TicketActivity::class.java).apply {
            if (!ticketId.isNullOrBlank()) putExtra(EXTRA_TICKET_ID, ticketId)
            if (typeId != null) putExtra(EXTRA_TYPE_ID, typeId)
        }
    }

    const val EXTRA_TICKET_ID = "desk360_ticket_id"
    const val EXTRA_TYPE_ID = "desk360_type_id"

    private const val KEY_TICKET_ID = "ticket_id"
}

data class Desk360Config(
    val appKey: String,
    val deviceId: String,
    val appVersion: String,
    val languageCode: String,
    val pushToken: String? = null
)
