/*
 * Fills an AlertDialog.Builder for a profile error. The message uses the localized error title,
 * and the positive button, labelled from the map, has an empty click handler.
 */
package com.lanberex.findnow.ui.main

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

private class ProfileErrorDialogSetup(private val activity: MainActivity) :
    Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: android.app.AlertDialog.Builder) {
        with(builder) {
            setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
            // No button is added when this label is missing from the map.
            Constants.localizationMap?.get(LocalizationConstants.alertProfileEditButtonError)
                ?.let {
                    activity.positiveButton(this, it) {}
                }
        }
    }
}
