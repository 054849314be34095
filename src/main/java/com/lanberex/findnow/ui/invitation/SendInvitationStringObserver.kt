/*
 * Shows the generic localized request error alert for any non-null message, and a null emission
 * shows nothing. The message text itself is never displayed.
 */
package com.lanberex.findnow.ui.invitation

import androidx.lifecycle.Observer
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

/**
 * Observes error messages
 */
internal class SendInvitationStringObserver(private val fragment: SendInvitationFragment) :
    Observer<String?> {
    override fun onChanged(message: String?) {
        message?.let { msg ->
            fragment.showAlertDialog {
                setMessage(Constants.localizationMap?.get(LocalizationConstants.requestRequestErrorTitle))
                // When the button text is missing from the localization map, the alert gets no
                // positive button.
                Constants.localizationMap?.get(LocalizationConstants.requestRequestErrorButton)?.let {
                    fragment.positiveButton(this, it) { }
                }
            }
        }
    }
}
