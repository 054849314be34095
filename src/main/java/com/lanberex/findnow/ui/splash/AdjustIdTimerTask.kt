/*
 * A timer task that starts a new thread running AdjustIdRunnable each time it fires, and passes
 * itself as holder of the view model and the timer.
 */
package com.lanberex.findnow.ui.splash

import java.util.Timer
import java.util.TimerTask

class AdjustIdTimerTask(val viewModel: SplashViewModel, val timer: Timer) : TimerTask(){

    override fun run() {
        val adjustIdRunnable = Thread(AdjustIdRunnable(this))
        adjustIdRunnable.start()
    }
}
