/*
 * Gives MomusShowing implementers a showRate helper that requests a rate-us prompt from Momus
 * inside GlobalScope, so the request is not tied to any lifecycle, and the launched Job is
 * returned to the caller.
 */
package com.teldetro.aresx.plugins.momus

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.teldetro.momus.Momus
import com.teldetro.momus.base.MomusActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

interface MomusShowing {
    fun MomusShowing.showRate(
        action: String,
        activity: Activity,
        momusActivity: Class<out MomusActivity<*>>,
        extras: Bundle = bundleOf(),
    ) : Job = GlobalScope.launch{
        Momus.requestRateUs(action,activity,momusActivity,extras)
    }
}
