package com.lanberex.findnow.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanberex.findnow.BuildConfig
import com.lanberex.findnow.cache.Cache
import com.teldetro.desk360.helper.Desk360Config
import com.teldetro.desk360.helper.Desk360SDK

/**
 * Sets Desk360 up for this device and builds the intents that open support tickets.
 */
class Desk360Helper(
    private val cache: Cache,
    private val deviceUtils: DeviceUtils
) {

    fun init(context: Context) {
        Desk360SDK.initialize(
            context,
            Desk360Config(
                appKey = BuildConfig.DESK360_APP_KEY,
                deviceId = deviceUtils.deviceId,
                appVersion = BuildConfig.VERSION_NAME,
                languageCode = cache.language
            )
        )
    }

    /**
     * A push can arrive before any screen ran init, so the SDK is set up here when needed.
     */
    fun desk360Intent(context: Context, ticketId: String): Intent {
        if (Desk360SDK.config == null) init(context)
        return Desk360SDK.getIntent(context, ticketId)
    }

    fun startActivity(activity: Activity, targetId: String) {
        activity.startActivity(desk360Intent(activity, targetId))
    }

    /**
     * Opens a new support ticket of the given Desk360 type, e.g. the account deletion request.
     */
    fun startWithQuestion(typeId: String) {
        val context = deviceUtils.context
        if (Desk360SDK.config == null) init(context)
        context.startActivity(
            Desk360SDK.getIntent(context, typeId = typeId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
