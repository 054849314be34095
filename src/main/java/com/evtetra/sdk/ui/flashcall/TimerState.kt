/*
 * The timer states the flash-call screen reacts to: still counting down, or expired.
 */
package com.evtetra.sdk.ui.flashcall

sealed class TimerState {
    data class Running(val time: String, val countTime: Int) : TimerState()
    data class Expired(val text: String? = "") : TimerState()
}
