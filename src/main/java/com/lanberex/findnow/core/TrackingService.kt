/*
 * Supplies attribution data to the paywall library once a deep-link event arrives on the event
 * bus. The init subscriber copies AttributionAgent's deep-link response into UserTrackingData and
 * emits it into a flow. loadAttributionData waits for the first value on the main dispatcher,
 * passes it to the caller, then runs onAttributionReady.
 */
package com.lanberex.findnow.core

import android.content.Context
import com.teldetro.aresx.core.paywall.PayWall
import com.teldetro.aresx.core.paywall.UserTrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import manager.attributionagent.AttributionAgent
import manager.eventbus.EventBus

class TrackingService(private val onAttributionReady: () -> Unit): PayWall.TrackingService() {

    /**
     * A replay of 1 keeps the latest value, so a load requested after the event still receives it,
     * and tryEmit succeeds without suspending.
     */
    private val deeplinkEvent = MutableSharedFlow<UserTrackingData>(1)

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun initService(context: Context) {
    }

    override fun loadAttributionData(result: (UserTrackingData) -> Unit) {
        scope.launch {
            result.invoke(deeplinkEvent.first())
            onAttributionReady()
        }
    }

    init {
        EventBus.subscribe {
            // Event type signalling that the attribution deep-link response is available
            if (it?.type == -1237606189) {
                deeplinkEvent.tryEmit(
                    UserTrackingData(
                        AttributionAgent.deepLinkResponse.trackerIds,
                        AttributionAgent.deepLinkResponse.attributions,
                        AttributionAgent.deepLinkResponse.gpsAdId
                    )
                )
            }
        }
    }
}
