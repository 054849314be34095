package com.lanberex.findnow.base

import android.content.DialogInterface

/**
 * Dismisses on cancel; a null dialog is ignored.
 */
internal object NegativeCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
