/*
 * Routes each published MomusEvent to the MomusListener callback of the same name, passing the
 * event's fields as the arguments.
 */
package com.teldetro.momus.event

import esp.core.ESPNotifier

object MomusEventNotifier : ESPNotifier<MomusListener, MomusEvent>() {
    override fun publish(value: MomusEvent) {
        // The when covers each sealed subtype, so a new MomusEvent subtype needs its own branch
        // here before listeners can receive it.
        when (value) {
            is MomusEvent.MomusFetchStatus -> {
                call {
                    it.onMomusFetchStatus(value.momusType, value.isMomusShowing)
                }
            }
            is MomusEvent.MomusError -> {
                call {
                    it.onMomusError(value.errorMessage)
                }
            }

            is MomusEvent.MomusRateSelected -> {
                call {
                    it.onMomusRateSelected(value.selectedRating)
                }
            }

            is MomusEvent.MomusRateResult -> {
                call {
                    it.onMomusRateResult(value.isCompleted,value.actions)
                }
            }
        }
    }
}
