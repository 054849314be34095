/*
 * Holds app settings, most of them persisted through synchronous reads and writes on
 * AresXDataStore under fixed string keys. The observable properties load their starting value
 * once, when the object is built, and write each later assignment back to the store. The FCM token
 * is also cached in memory, while the ticket id lives only in memory. Language lookups prefer a
 * stored code and otherwise use the context's mobile country code.
 */
package com.lanberex.findnow.cache

import android.content.Context
import com.lanberex.findnow.utils.DeviceUtils
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.extensions.mobileCountryCode
import javax.inject.Inject
import kotlin.properties.Delegates

class Cache @Inject constructor(
    private val aresXDataStore: AresXDataStore,
    private val aresXUtils: AresXUtils,
    deviceUtils: DeviceUtils
) {
    private var _fcmToken: String? = null
    /**
     * Never persisted, so it is null again whenever a new Cache is built.
     */
    private var _ticketId: String? = null

    var targetId by Delegates.observable(
        aresXDataStore.getSyncData("intent_target_id", "")
    ) { _, _, newValue -> aresXDataStore.putSyncData("intent_target_id", newValue) }

    /**
     * A blank stored value is replaced by the device locale, which is saved and used, so getLocal
     * runs twice.
     */
    var language by Delegates.observable(
        if (aresXDataStore.getSyncData("device_language", "").isBlank()) {
            aresXDataStore.putSyncData("device_language", deviceUtils.getLocal())
            deviceUtils.getLocal()
        } else {
            aresXDataStore.getSyncData("device_language", "")
        }
    ) { _, _, newValue ->
        aresXDataStore.putSyncData("device_language", newValue)
    }

    fun isPro(): Boolean = aresXUtils.readIsPremium() == 1

    fun setIsLanguageChanged(status: Boolean) {
        aresXDataStore.putSyncData("is_language_changed", status)
    }

    fun getLanguageChanged(): Boolean = aresXDataStore.getSyncData("is_language_changed", false)

    /**
     * The in-memory value wins, and the stored value (default "") is read only while it is null.
     */
    var fcmToken: String?
        get() = _fcmToken ?: aresXDataStore.getSyncData("fcm_token", "")
        set(value) {
            _fcmToken = value
            aresXDataStore.putSyncData("fcm_token", value)
        }

    var languageCode: String
        get() = aresXDataStore.getSyncData("languageCode", "")
        set(code) = aresXDataStore.putSyncData("languageCode", code)

    /**
     * With languageCode "", the result comes from mobileCountryCode instead.
     */
    fun checkLanguage(context: Context): String {
        return when {
            languageCode.isNotEmpty() -> languageCode
            else -> context.mobileCountryCode()
        }
    }

    fun getTicketId(): String? {
        return _ticketId
    }

    fun setTicketId(id: String) {
        _ticketId = id
    }

}
