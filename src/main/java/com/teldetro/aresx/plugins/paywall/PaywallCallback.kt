/*
 * Holds paywall callback lambdas built from a context and AresXLocalization; the default
 * onNothingToRestore launches on a main-thread scope and shows a short Toast with localized text.
 */
package com.teldetro.aresx.plugins.paywall

import android.content.Context
import android.widget.Toast
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class PaywallCallback internal constructor(
    internal val context: Context,
    internal val aresXLocalization: AresXLocalization
) {

    /**
     * Because the job is a SupervisorJob, one failed launch does not cancel the scope for later
     * launches.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main) + job

    var onNothingToRestore: () -> Unit = {
        scope.launch {
            Toast.makeText(
                context,
                aresXLocalization.getStaticKeyValue("APPSTORE_NOTHING_TO_RESTORE_ERROR_DESCRIPTION"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun init(){

    }
}
