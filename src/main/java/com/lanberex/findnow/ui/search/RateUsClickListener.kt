/*
 * Handles the rating dialog's send click: it stores the bar's rating in the shared Constants
 * value, sends it and a gift request through the fragment's view model, and closes the dialog. Low
 * scores then open the contact screen, other scores open the rate-us flow, and the supplied
 * callback runs last in both cases.
 */
package com.lanberex.findnow.ui.search

import android.view.View
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.Constants

internal class RateUsClickListener(private val ratingBar: SimpleRatingBar,
                                   private val fragment: SearchFragment,
                                   private val isRelatedGift: Boolean,
                                   private val is3Days: Boolean,
                                   private val handleClick: () -> Unit): View.OnClickListener {
    override fun onClick(view: View?) {
        Constants.userRating = ratingBar.rating
        // Falls back to 4 when no account threshold is loaded, so 3.5 goes to contact and 4.0 to
        // rate-us.
        val pointLimit = Constants.accountInformation?.raiting?.pointLimit ?: 4
        if (Constants.userRating < pointLimit) {
            fragment.viewModel.rateUsRequest(Constants.userRating)
            // toInt truncates, so 3.5 is sent as 3.
            fragment.viewModel.doGiftSubscription(Constants.userRating.toInt())
            fragment.dialog?.dismiss()
            (fragment.activity as? MainActivity)?.contactUsFragment()
        } else {
            fragment.viewModel.rateUsRequest(Constants.userRating)
            fragment.viewModel.doGiftSubscription(Constants.userRating.toInt())
            fragment.dialog?.dismiss()
            fragment.goToRateUs()
        }
        handleClick.invoke()
    }
}
