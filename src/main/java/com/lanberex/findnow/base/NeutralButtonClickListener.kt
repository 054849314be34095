/*
 * Turns an (Int) -> Unit handler into a dialog click listener that forwards the which value and
 * drops the dialog.
 */
package com.lanberex.findnow.base

import android.content.DialogInterface

internal class NeutralButtonClickListener(private val handleClick: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handleClick(which)
    }
}
