/*
 * Turns API errors on the invitation screen into UI: error code "404002" opens the premium screen
 * with argument 2, and any other code shows an alert with the localized request error title.
 */
package com.lanberex.findnow.ui.invitation

import androidx.lifecycle.Observer
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

/**
 * Observes api errors
 */
internal class SendInvitationApiErrorObserver(private val fragment: SendInvitationFragment) :
    Observer<ApiError?> {
    override fun onChanged(e: ApiError?) {
        // A null emission shows nothing.
        e?.let { apiError ->
            if (apiError.errorCode == "404002") {
                fragment.goToPremiumActivity(2)
            } else {

                fragment.showAlertDialog {
                    setMessage(Constants.localizationMap?.get(LocalizationConstants.requestRequestErrorTitle))
                    // If the button text is missing from the localization map, the alert is shown
                    // with no positive button.
                    Constants.localizationMap?.get(LocalizationConstants.requestRequestErrorButton)?.let {
                        fragment.positiveButton(this, it) { }
                    }

                }
            }
        }
    }
}
