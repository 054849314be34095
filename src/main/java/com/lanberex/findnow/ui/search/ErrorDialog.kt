/*
 * Fills an alert builder for a generic failure. The message is the localized error title, not the
 * failure text that was received. The button is labelled from the localization map and does
 * nothing when clicked.
 */
package com.lanberex.findnow.ui.search

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

internal class ErrorDialog(
    private val observer: ErrorObserver<*>
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))

        // No button is added when the map or the label is missing.
        Constants.localizationMap?.get(LocalizationConstants.alertContactUSButtonError)
            ?.let { text ->
                observer.fragment.positiveButton(
                    builder,
                    text,
                    ErrorDismissClick
                )
            }
    }
}
