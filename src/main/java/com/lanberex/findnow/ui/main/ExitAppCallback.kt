/*
 * A button handler that closes the activity's whole task with finishAffinity and then terminates
 * the process.
 */
package com.lanberex.findnow.ui.main

import android.app.AlertDialog

class ExitAppCallback(val outer: LogoutDialog, val builder: AlertDialog.Builder) : (Int) -> Unit {
    override fun invoke(which: Int) {
        outer.activity.finishAffinity()
        System.exit(0)
    }
}
