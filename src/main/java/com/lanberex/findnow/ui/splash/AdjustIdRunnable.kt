/*
 * Polls Adjust for its advertising id; once one exists, it is stored, posted to the splash view
 * model and the polling timer is cancelled.
 */
package com.lanberex.findnow.ui.splash

import com.adjust.sdk.Adjust
import com.lanberex.findnow.utils.Constants

class AdjustIdRunnable(private val timerTask: AdjustIdTimerTask) : Runnable {
    override fun run() {
        val adid = Adjust.getAdid()
        if (adid != null) {
            Constants.adjustId = adid
            timerTask.viewModel.adjustAdid.postValue(Constants.adjustId)
            timerTask.timer.cancel()
        }
    }
}
