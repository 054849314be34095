/*
 * Fills an alert dialog builder for an API error. The dialog message is the error's own
 * errorMessage. The positive button is added through the observer's fragment, takes its label from
 * the localization map, and does nothing when clicked.
 */
package com.lanberex.findnow.ui.search

import android.app.AlertDialog
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

internal class ApiErrorDialog(
    private val apiError: ApiError,
    private val observer: ApiErrorObserver<*>
) : Function1<AlertDialog.Builder, Unit> {
    override fun invoke(builder: AlertDialog.Builder) {

        builder.setMessage(apiError.errorMessage)

        // No positive button is added when the localization map is null or has no entry for this
        // key.
        Constants.localizationMap?.get(LocalizationConstants.alertContactUSButtonError)
            ?.let { text ->
                observer.fragment.positiveButton(
                    builder,
                    text,
                    ApiErrorDismissClick
                )
            }
    }
}
