/*
 * Dismisses a dialog when it is cancelled; a null dialog is ignored.
 */
package com.lanberex.findnow.base

import android.content.DialogInterface

internal object NegativeCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
