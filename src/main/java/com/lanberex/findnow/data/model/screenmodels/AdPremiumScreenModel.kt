/*
 * Holds texts for a screen with try and watch buttons, each with a styled Spanned title and
 * description, plus terms.
 */
package com.lanberex.findnow.data.model.screenmodels

import android.text.Spanned
import java.io.Serializable

data class AdPremiumScreenModel(
    val description: String?,
    val buttonTryTitle: Spanned?,
    val buttonTryDescription: String?,
    val buttonWatchTitle: Spanned?,
    val buttonWatchDescription: String?,
    val descriptionUnderButtonWatch: String?,
    val terms: String?
) : Serializable
