/*
 * The cancel button handler for the logout dialog, which does nothing.
 */
package com.lanberex.findnow.ui.main

object LogoutCancelCallback : (Int) -> Unit {
    override fun invoke(which: Int) {
    }
}
