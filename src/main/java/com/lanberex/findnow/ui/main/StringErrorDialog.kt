/*
 * Configures the generic error alert for StringObserver. It sets a localized error title as the
 * message and adds one positive button whose handler does nothing.
 */
package com.lanberex.findnow.ui.main

import android.app.AlertDialog

import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

class StringErrorDialog(private val observer: StringObserver) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
        // If localizationMap or this key is missing, the alert gets no button.
        Constants.localizationMap?.get(LocalizationConstants.alertProfileEditButtonError)?.let {
            observer.activity.positiveButton(builder, it,
                StringErrorDismissCallback
            )
        }
    }
}
