package com.evtetra.sdk.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * title and message are shown as given; titleKey and messageKey are looked up in the
 * localization first and win when they resolve.
 */
@Parcelize
data class MessageDialogModel(
    val title: String? = null,
    val message: String? = null,
    val titleKey: String? = null,
    val messageKey: String? = null,
    val positiveButtonKey: String = "android.alert.general.btnpositive"
) : Parcelable
