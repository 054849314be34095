/*
 * Lists the three choices the problem bottom sheet can report; being Parcelable lets each travel
 * inside the fragment result bundle.
 */
package com.evtetra.sdk.ui.haveproblembottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class DoYouHaveProblemDialogState : Parcelable {
    @Parcelize
    object UpdatePhoneNumber : DoYouHaveProblemDialogState()
    @Parcelize
    object SendAgainCode : DoYouHaveProblemDialogState()
    @Parcelize
    object UseDifferentWay : DoYouHaveProblemDialogState()
}
