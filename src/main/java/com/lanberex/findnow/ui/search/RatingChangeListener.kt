/*
 * Keeps the send button in step with the rating bar. On each change it copies the bar's rating
 * into the shared Constants value. A rating above zero enables the button with the active colour,
 * and zero disables it with the cancel colour.
 */
package com.lanberex.findnow.ui.search

import android.widget.Button
import androidx.core.content.ContextCompat
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.lanberex.findnow.R
import com.lanberex.findnow.utils.Constants
import org.jetbrains.anko.textColor

internal class RatingChangeListener(private val ratingBar: SimpleRatingBar,
                                    private val buttonSendRating: Button): SimpleRatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
        // Reads the bar given to the constructor, not the callback's parameter.
        Constants.userRating = this.ratingBar.rating
        if (Constants.userRating > 0) {
            buttonSendRating.isEnabled = true
            buttonSendRating.textColor = ContextCompat.getColor(this.ratingBar.context, R.color.colorTextRateUs)
        } else {
            buttonSendRating.isEnabled = false
            buttonSendRating.textColor = ContextCompat.getColor(this.ratingBar.context, R.color.colorTextRateUsCancel)
        }
    }
}
