/*
 * Fills an AlertDialog.Builder for the notification permission prompt, with a localized title and
 * message and a settings button that calls activity.openSettingsPage(). A null localization map
 * leaves the title and message null. A missing settings label leaves the dialog without a button.
 */
package com.lanberex.findnow.ui.main

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

private class NotificationPermissionDialogSetup(private val activity: MainActivity) :
        Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        with(builder) {
            setTitle(Constants.localizationMap?.get(LocalizationConstants.permissionNotificaitonTitle))
            setMessage(Constants.localizationMap?.get(LocalizationConstants.permissionNotificaitonDescription))
            Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)?.let {
                activity.positiveButton(this, it) {
                    activity.openSettingsPage()
                }
            }
        }
    }
}
