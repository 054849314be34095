package com.lanberex.findnow.base

import android.content.DialogInterface

/**
 * Passes only the button index on to handleClick.
 */
internal class PositiveButtonClickListener(private val handleClick: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handleClick(which)
    }
}
