/*
 * Closed set of Momus events carried by MomusEventNotifier; because the class is sealed, publish
 * can match every subtype without an else branch.
 */
package com.teldetro.momus.event

import com.teldetro.momus.data.model.MomusRateType
import esp.core.ESPEvent

sealed class MomusEvent : ESPEvent {
    data class MomusFetchStatus(val momusType: MomusRateType?, val isMomusShowing: Boolean) :
        MomusEvent()

    data class MomusError(val errorMessage: String) : MomusEvent()
    data class MomusRateSelected(val selectedRating: Int): MomusEvent()
    data class MomusRateResult(val isCompleted: Boolean, val actions: List<String>?): MomusEvent()
}
