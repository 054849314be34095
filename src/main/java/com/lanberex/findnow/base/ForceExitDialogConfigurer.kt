/*
 * Fills an alert dialog builder with the localized force-exit title and message, plus a retry
 * button that opens the splash screen.
 */
package com.lanberex.findnow.base

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

internal class ForceExitDialogConfigurer(private val fragment: BaseFragment) :
            (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(Constants.localizationMap?.get(LocalizationConstants.forceExitTitle))
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.forceExitDescription))
        // The retry button is added only when the map holds its label.
        Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)?.let {
            fragment.positiveButton(builder, it,
                NoInternetRetryClick(fragment, builder)
            )
        }
    }
}
