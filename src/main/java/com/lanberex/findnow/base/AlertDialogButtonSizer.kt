/*
 * Sets an alert dialog's positive and negative button text to 12sp once the dialog is shown.
 */
package com.lanberex.findnow.base

import android.app.AlertDialog
import android.content.DialogInterface

class AlertDialogButtonSizer(private val dialog: AlertDialog) :
            DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.apply {
            // The buttons exist only after the dialog is built, so sizing happens on show.
            getButton(AlertDialog.BUTTON_POSITIVE).textSize = 12f
            getButton(AlertDialog.BUTTON_NEGATIVE).textSize = 12f
        }
    }
}
