/*
 * Turns broadcasts that carry notification extras into alert dialogs on the main activity. The
 * first branch runs only when viewModel.accesableForUserList is true. It stores the notification
 * type on the activity and offers buttons that call getProfile with true or false. The second
 * branch runs independently for type 825 and offers a button leading to
 * goToKatanaStartDetailCheck, so one intent can raise both dialogs.
 */
package com.lanberex.findnow.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

class MainMessageReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra("EXTRA_NOTIFICATION_TYPE_KEY") &&
            activity.viewModel.accesableForUserList
        ) {
            val message = intent.getStringExtra("EXTRA_NOTIFICATION_MESSAGE_KEY")
            // A missing type falls back to 0.
            activity.type = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE_KEY", 0)
            activity.showAlertDialog {
                setMessage(message)
                // Each button is added only when its localized label exists in the map.
                Constants.localizationMap?.get(LocalizationConstants.alertNotificationButtonGo)?.let {
                    activity.positiveButton(this, it)
                    {
                        activity.viewModel.getProfile(true)
                    }
                }
                Constants.localizationMap?.get(LocalizationConstants.alertNotificationButtonCancel)?.let {
                    activity.negativeButton(this, it)
                    {
                        activity.viewModel.getProfile(false)
                    }
                }
            }
        }
        if (intent.hasExtra("EXTRA_NOTIFICATION_TYPE_KEY")) {
            val type = intent.getIntExtra("EXTRA_NOTIFICATION_TYPE_KEY", 0)
            val message = intent.getStringExtra("EXTRA_NOTIFICATION_MESSAGE_KEY")
            // Only type 825 gets this dialog, even when the first branch has already shown one.
            if (type == 825) {
                activity.showAlertDialog()
                {
                    setMessage(message)
                    Constants.localizationMap?.get(LocalizationConstants.alertNotificationButtonGo)?.let {
                        activity.positiveButton(this, it)
                        {
                            // The extra is read only when the button is pressed, from the intent
                            // captured by the lambda, and it may be null.
                            var itemId = intent.getStringExtra("")
                            activity.goToKatanaStartDetailCheck(itemId)
                        }
                    }
                    Constants.localizationMap?.get(LocalizationConstants.alertNotificationButtonCancel)?.let {
                        // The cancel button's handler is empty.
                        activity.negativeButton(this, it) {}
                    }

                }
            }
        }
    }
}
