/*
 * Shows a localized success alert each time a profile result is observed, without reading the
 * result's contents. Tapping the positive button acts as a back press, but only when the fragment
 * is attached to a MainActivity.
 */
package com.lanberex.findnow.ui.invitation

import androidx.lifecycle.Observer
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

/**
 * Observes the profile result and shows the success dialog
 */
internal class SendInvitationProfileObserver(private val fragment: SendInvitationFragment) :
    Observer<ProfileResult> {
    override fun onChanged(profileResult: ProfileResult) {
        fragment.showAlertDialog {
            setMessage(Constants.localizationMap?.get(LocalizationConstants.requestRequestSuccessfullTitle))
            // If the button text is missing from the localization map, no positive button is
            // added, so the dialog offers no back action.
            Constants.localizationMap?.get(LocalizationConstants.requestRequestSuccessfullButton)
                ?.let {
                    fragment.positiveButton(this, it) {
                        val activity = fragment.activity
                        // The fragment's activity is null once it is detached, and any other host
                        // activity is left alone, so the back press is skipped in both cases.
                        if (activity != null && activity is MainActivity) {
                            activity.onBackPressed()
                        }
                    }
                }

        }
    }
}
