/*
 * Sets the message and title of a builder for the no-connection alert from the localization map.
 */
package com.lanberex.findnow.base

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import kotlin.jvm.internal.Lambda

internal object NoConnectionDialogInitializer : Lambda<Unit>(1), (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // The English fallback is used when the map is null or lacks the key, so the alert always
        // has text.
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.alertNoConnectionDescription)
                ?: "There is no active connection, Please try again later")
        builder.setTitle(Constants.localizationMap?.get(LocalizationConstants.alertNoConnectionTitle)
                ?: "Warning")
    }
}
