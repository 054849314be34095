/*
 * Singleton that keeps device, app and user details and hands events to EventHubCoreManager.
 * initEventHub stores the environment, reads the version and package name from the package
 * manager, and sets up the manager and Loggy with that environment. The user-property setters
 * change one shared EventHubUserProperties instance. Each sendEvent takes a snapshot of the
 * current state through provideInfos and wraps it in an EventHubMeta, so later changes only affect
 * later sends. Until initEventHub runs, the app version and package name sent are empty strings.
 */
package com.android.eventhubcore

import com.android.eventhubcore.data.EventHubAppInfo
import com.android.eventhubcore.data.EventHubDevice
import com.android.eventhubcore.data.EventHubEnvironment
import com.android.eventhubcore.data.EventHubMeta
import com.android.eventhubcore.data.EventHubUserProperties
import com.android.eventhubcore.data.EventSendingCompletionListener
import com.android.eventhubcore.manager.EventHubCoreManager
import com.android.eventhubcore.util.Loggy
import android.content.Context
import manager.eventbus.EventBus

object EventHubCore {
    /**
     * Stays SANDBOX until initEventHub replaces it.
     */
    private var environment: EventHubEnvironment = EventHubEnvironment.SANDBOX
    private var eventHubUserProperties: EventHubUserProperties = EventHubUserProperties("", "", "")
    private var attributionAgentInfo: MutableMap<String, String> = hashMapOf()
    private var advertiseId: String = ""
    private var advertisingTrackerIds: MutableMap<String, String> = hashMapOf()
    private var versionName: String = ""
    private var packageName: String = ""
    private var metaParameters: Map<String, Any>? = null

    fun initEventHub(context: Context, environment: EventHubEnvironment) {
        this.environment = environment
        // If getPackageInfo returns null, the safe call plus toString stores the text "null"
        // rather than keeping the empty default.
        val pInfo = context.packageManager?.getPackageInfo(context.packageName.toString(), 0)
        versionName = pInfo?.versionName.toString()
        packageName = pInfo?.packageName.toString()
        listenEvents()
        EventHubCoreManager.initManager(environment)
		
		Loggy.initLoggy(environment)
    }

    /**
     * Writes into the shared properties object in place, so the next provideInfos call picks up
     * these values.
     */
    fun setEventHubUserProperties(deviceId: String, countryCode: String, languageCode: String) {
        eventHubUserProperties.uuid = deviceId
        eventHubUserProperties.countryCode = countryCode
        eventHubUserProperties.languageCode = languageCode
    }

    /**
     * Leaves uuid as it was, which is an empty string if setEventHubUserProperties was never
     * called.
     */
    fun updateEventHubUserProperties(countryCode: String, languageCode: String) {
        eventHubUserProperties.countryCode = countryCode
        eventHubUserProperties.languageCode = languageCode
    }

    fun sendEvent(eventName: String, eventRequest: Any, producerId: String, producerSecret: String, completionListener: EventSendingCompletionListener?) {
        // The metadata is rebuilt on every call, and metaParameters is still null if
        // setMetaParameters was never called.
        EventHubCoreManager.sendEvent(eventName, provideInfos(), eventRequest, producerId, producerSecret, metaParameters, completionListener)
    }

    private fun listenEvents() {
        EventBus.subscribe {
        }
    }

    private fun provideInfos(): EventHubMeta {
        val device = EventHubDevice(
                uuid = eventHubUserProperties.uuid,
                advertiseId = advertiseId,
                advertiseAttributions = attributionAgentInfo,
                attributionTrackerIds = advertisingTrackerIds,
                facebookAnonymousId = "",
                platform = "android",
                countryCode = eventHubUserProperties.countryCode,
                languageCode = eventHubUserProperties.languageCode,
                appVersion = versionName)
        val app = EventHubAppInfo(packageName)
        return EventHubMeta(device, app)
    }

    /**
     * Replaces the whole map rather than merging, and is passed to every later sendEvent.
     */
    fun setMetaParameters(params: Map<String, Any>) {
        metaParameters = params
    }
}
