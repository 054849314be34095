/*
 * Positive-button handler for the contacts dialog: each click opens the settings page through the
 * dialog's fragment.
 */
package com.lanberex.findnow.ui.search

import android.app.AlertDialog

internal class ContactPermissionDialogSettingsClick(
    private val outer: ContactPermissionDialog,
    private val builder: AlertDialog.Builder
) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        outer.fragment.openSettingsPage()
    }
}
