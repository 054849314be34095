/*
 * Fills an AlertDialog.Builder for the always-on location permission prompt, using localized title
 * and message from Constants.localizationMap, plus a settings button that calls
 * activity.openSettingsPage(). A null map leaves title and message null.
 */
package com.lanberex.findnow.ui.main

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

private class LocationPermissionDialogSetup(private val activity: MainActivity) :
        Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        with(builder) {
            setTitle(Constants.localizationMap?.get(LocalizationConstants.permissionLocatoionAlwaysTitle))
            setMessage(Constants.localizationMap?.get(LocalizationConstants.permissionLocatoionAlwaysDescription))
            // The button is added only when the map has a settings label; otherwise the dialog
            // gets no positive button.
            Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)
                    ?.let {
                        activity.positiveButton(this, it) {
                            activity.openSettingsPage()
                        }
                    }
        }
    }
}
