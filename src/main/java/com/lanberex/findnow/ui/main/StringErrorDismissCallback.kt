/*
 * The positive button handler for the string error alert, which performs no action.
 */
package com.lanberex.findnow.ui.main

object StringErrorDismissCallback : (Int) -> Unit {
    override fun invoke(which: Int) {}
}
