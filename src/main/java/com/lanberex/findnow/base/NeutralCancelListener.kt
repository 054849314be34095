/*
 * Dismisses the cancelled dialog through a single shared object, doing nothing when the dialog is
 * null.
 */
package com.lanberex.findnow.base

import android.content.DialogInterface

internal object NeutralCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
