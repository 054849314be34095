/*
 * Closes the dialog whenever it is cancelled; a null dialog is skipped.
 */
package com.lanberex.findnow.base

import android.content.DialogInterface

internal object PositiveCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
