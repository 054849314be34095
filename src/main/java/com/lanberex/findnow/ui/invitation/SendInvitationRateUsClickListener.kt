/*
 * Handles the send-rating tap. It stores the bar's rating in Constants.userRating, sends it
 * through the view model and closes the dialog. It then routes by score: the contact screen for
 * low ratings, the rate-us flow for high ones. handleClick runs last in both branches.
 */
package com.lanberex.findnow.ui.invitation

import android.view.View
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.Constants

internal class SendInvitationRateUsClickListener(
    private val ratingBar: SimpleRatingBar,
    private val fragment: SendInvitationFragment,
    private val is3Days: Boolean,
    private val handleClick: () -> Unit
) : View.OnClickListener {


    override fun onClick(v: View?) {
        Constants.userRating = ratingBar.rating
        // The limit is the account's point limit, or 4 when it is unset. With no limit, a rating
        // of 4.0 is low (at or under the limit) and opens contact, while 4.5 is high and goes to
        // rate-us.
        if (Constants.userRating <= (Constants.accountInformation?.raiting?.pointLimit ?: 4)) {
            fragment.viewModel.rateUsRequest(
                Constants.userRating
            )


            fragment.dialog?.dismiss()

            // The contact screen opens only when the host is a MainActivity; otherwise the
            // low-rating path just closes the dialog.
            if (fragment.activity is MainActivity) {
                (fragment.activity as MainActivity).contactUsFragment()
            }
        } else {
            fragment.viewModel.rateUsRequest(
                Constants.userRating
            )

            fragment.dialog?.dismiss()

            fragment.goToRateUs()
        }
        handleClick()
    }
}
