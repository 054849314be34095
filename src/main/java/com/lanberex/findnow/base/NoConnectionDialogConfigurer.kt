/*
 * Sets a dialog builder's title and message to the localized no-connection texts, and adds no
 * buttons.
 */
package com.lanberex.findnow.base

import android.app.AlertDialog
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

internal object NoConnectionDialogConfigurer : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        // Either text is null when the map is absent or lacks its key.
        builder.setTitle(Constants.localizationMap?.get(LocalizationConstants.alertNoConnectionTitle))
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.alertNoConnectionDescription))
    }
}
