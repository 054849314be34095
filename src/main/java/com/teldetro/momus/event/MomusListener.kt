/*
 * Listener contract for Momus events; every callback has an empty default body, and lifecycle
 * hooks subscribe the listener to MomusEventNotifier.
 */
package com.teldetro.momus.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.teldetro.momus.data.model.MomusRateType
import esp.core.ESPListener

interface MomusListener : ESPListener {
    fun onMomusFetchStatus(momusType: MomusRateType?, isMomusShowing: Boolean) {

    }

    fun onMomusError(message: String) {}
    fun onMomusRateSelected(selectedRating: Int) {}
    fun onMomusRateResult(isCompleted: Boolean, actions: List<String>?) {}

    /**
     * Runs on ON_START once added as a lifecycle observer, so events arrive only between start and
     * stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerAttributionListener() {
        MomusEventNotifier.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unRegisterAttributionListener() {
        MomusEventNotifier.removeListener(this)
    }
}
