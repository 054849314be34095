// Stand-in for the Hermes push SDK (com.teldetro.hermes, not served): one received push message.
package com.teldetro.hermes.common.model

import android.content.Intent

/**
 * The message's key/value payload; title and body are the payload entries of those names.
 */
class RemoteMessage(val data: Map<String, String>) {

    val title: String? get() = data[KEY_TITLE]

    val body: String? get() = data[KEY_BODY]

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"

        fun fromIntent(intent: Intent): RemoteMessage {
            val extras = intent.extras ?: return RemoteMessage(emptyMap())
            val data = extras.keySet().mapNotNull { key ->
                extras.get(key)?.let { key to it.toString() }
            }.toMap()
            return RemoteMessage(data)
        }
    }
}
