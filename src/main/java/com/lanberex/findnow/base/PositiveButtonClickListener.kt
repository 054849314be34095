/*
 * Forwards a dialog click to an (Int) -> Unit handler, passing only the which value.
 */
package com.lanberex.findnow.base

import android.content.DialogInterface

internal class PositiveButtonClickListener(private val handleClick: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handleClick(which)
    }
}
