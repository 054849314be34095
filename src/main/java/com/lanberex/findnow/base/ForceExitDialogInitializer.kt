/*
 * Fills an AlertDialog builder for a forced exit, taking the title, message and button label from
 * the shared localization map, and opens the splash screen when the user confirms.
 */
package com.lanberex.findnow.base

import android.content.Intent
import android.app.AlertDialog
import com.lanberex.findnow.view.activity.splash.SplashActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import kotlin.jvm.internal.Lambda

internal class ForceExitDialogInitializer(private val activity: BaseActivity) : Lambda<Unit>(1), (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(Constants.localizationMap?.get(LocalizationConstants.forceExitTitle))
        builder.setMessage(Constants.localizationMap?.get(LocalizationConstants.forceExitDescription))
        // If the map is null or has no confirm label, no positive button is added.
        Constants.localizationMap?.get(LocalizationConstants.alertSoftUpdateButtonConfirm)?.let { title ->
            with(activity) {
                // Inside with(activity), positiveButton and startActivity resolve against the
                // activity.
                builder.positiveButton(title) {
                    startActivity(Intent(activity, SplashActivity::class.java))
                }
            }
        }
    }
}
