/*
 * Fills an alert builder that asks for contacts permission. The title and message are read from
 * the localization map. The settings button opens the fragment's settings page through
 * ContactPermissionDialogSettingsClick.
 */
package com.lanberex.findnow.ui.search

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

internal class ContactPermissionDialog(
    val fragment: SearchFragment
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(Constants.localizationMap?.get(LocalizationConstants.permissionContactsTitle))
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.permissionContactsDescription))
        // The dialog gets no positive button if the settings label cannot be found.
        Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)?.let { text ->
            fragment.positiveButton(
                builder,
                text,
                ContactPermissionDialogSettingsClick(this, builder)
            )
        }
    }
}
