/*
 * Counts down once per second from delayTime to 0 and publishes each step through timerState. That
 * flow lives in the companion object, so every instance and collector shares one stream, and
 * replay = 1 hands the latest state to new subscribers. startTimer suspends until the countdown
 * ends; restart runs it again from delayTime.
 */
package com.evtetra.sdk.utils

import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.ui.flashcall.TimerState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class FragmentAndDialogTimerManager(private val delayTime: Int) {

    private val localizationRepository: LocalizationRepository by lazy {
        RepositoryModule.localizationRepository
    }

    /**
     * With delayTime 3, Running(3) is emitted at once from onStart. After each one-second delay it
     * emits Running(3), (2), (1) and (0), and then Expired, about four seconds in all. countTime
     * stays delayTime throughout.
     */
    suspend fun startTimer() {
        (delayTime downTo 0).asFlow()
            .onEach {
                kotlinx.coroutines.delay(1000)
            }
            .onStart {
                timerState.emit(
                    TimerState.Running(
                        time = localizationRepository.getString("validation.modal.getNewCode")
                            .replaceSpannable(
                                placeHolder = "%@",
                                text = delayTime.toString()
                            ).toString(),
                        countTime = delayTime
                    )
                )
            }
            .conflate()
            .onCompletion {
                timerState.emit(
                    TimerState.Expired(
                        text = localizationRepository.getString("validation.modal.getAgainCode")
                    )
                )
            }
            .collect {
                timerState.emit(
                    TimerState.Running(
                        time = localizationRepository.getString("validation.modal.getNewCode")
                            .replaceSpannable(
                                placeHolder = "%@",
                                text = it.toString()
                            ).toString(),
                        countTime = delayTime
                    )
                )
            }
    }

    suspend fun restart() {
        startTimer()
    }

    companion object {
        val timerState = MutableSharedFlow<TimerState>(replay = 1, extraBufferCapacity = 64)
    }
}
