/*
 * Dismisses the given alert dialog whenever the view it is attached to is clicked.
 */
package com.lanberex.findnow.base

import android.app.AlertDialog
import android.view.View

internal class DismissClickListener(private val dialog: AlertDialog) :
            View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
