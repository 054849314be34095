/*
 * Fills an alert builder with the given phone validation message. The button is labelled from the
 * localization map, is added through the observer's fragment, and does nothing when clicked.
 */
package com.lanberex.findnow.ui.search

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

internal class PhoneValidationErrorDialog(
    private val message: String,
    private val observer: PhoneValidationObserver<*>
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {

        builder.setMessage(message)

        // No button is added when the map or the label is missing.
        Constants.localizationMap?.get(LocalizationConstants.alertContactUSButtonError)
            ?.let { text ->
                observer.fragment.positiveButton(
                    builder,
                    text,
                    PhoneValidationDismissClick
                )
            }
    }
}
