/*
 * Fills the logout alert builder with a localized message and up to two buttons. The positive
 * button ends the app through ExitAppCallback, and the negative button does nothing.
 */
package com.lanberex.findnow.ui.main

import android.app.AlertDialog

import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

class LogoutDialog(val activity: MainActivity) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.alertProfileLogoutTitle))
        // Each button is added only when its label is found; a null localizationMap or a missing
        // key leaves that button out.
        Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)?.let {
            activity.positiveButton(builder, it, ExitAppCallback(this, builder))
        }
        Constants.localizationMap?.get(LocalizationConstants.profileCreateActionCancel)?.let {
            activity.negativeButton(builder, it, LogoutCancelCallback)
        }
    }
}
