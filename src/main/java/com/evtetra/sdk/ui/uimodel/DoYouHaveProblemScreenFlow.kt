/*
 * Parcelable sealed set of four data-less objects, each naming one variant of the problem screen;
 * as singletons they compare by identity.
 */
package com.evtetra.sdk.ui.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DoYouHaveProblemScreenFlow : Parcelable {
    @Parcelize
    object Number : DoYouHaveProblemScreenFlow()

    @Parcelize
    object NumberDifferentWay : DoYouHaveProblemScreenFlow()

    @Parcelize
    object NumberResend : DoYouHaveProblemScreenFlow()

    @Parcelize
    object NumberResendDifferentway: DoYouHaveProblemScreenFlow()
}
