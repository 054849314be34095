/*
 * Keeps the send button in step with the rating bar. On every change it copies the bar's current
 * value into Constants.userRating. The button is enabled with the active text color only when that
 * value is above zero; otherwise it is disabled with the cancel color.
 */
package com.lanberex.findnow.ui.invitation

import android.widget.Button
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.lanberex.findnow.R
import com.lanberex.findnow.utils.Constants
import org.jetbrains.anko.textColor

class SendInvitationRatingChangeListener(
    private val ratingBar: SimpleRatingBar,
    private val buttonSendRating: Button,
    private val fragment: SendInvitationFragment,
    private val is3Days: Boolean,
    private val handleClick: () -> Unit
) : SimpleRatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(
        simpleRatingBar: SimpleRatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {


        // Reads the bar held by this listener rather than the callback's rating argument, and
        // fromUser is not checked, so changes made in code update the button too.
        Constants.userRating = ratingBar.rating

        if (Constants.userRating > 0) {
            buttonSendRating.isEnabled = true
            buttonSendRating.textColor = fragment.resources.getColor(R.color.colorTextRateUs)
        } else {
            buttonSendRating.isEnabled = false
            buttonSendRating.textColor = fragment.resources.getColor(R.color.colorTextRateUsCancel)
        }

    }
}
