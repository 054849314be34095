/*
 * A closed set of ESPEvent outcomes: either an error message or a string-map result.
 */
package com.teldetro.sams.event

import esp.core.ESPEvent

sealed class SamsEvent : ESPEvent {
    data class SamsError(val errorMessage: String) : SamsEvent()
    data class SamsResult(val cm: HashMap<String, String>) : SamsEvent()
}
