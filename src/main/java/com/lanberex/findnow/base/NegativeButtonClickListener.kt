/*
 * Wraps an (Int) -> Unit handler as a dialog click listener, passing on only the clicked button's
 * which value.
 */
package com.lanberex.findnow.base

import android.content.DialogInterface

internal class NegativeButtonClickListener(private val handleClick: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handleClick(which)
    }
}
