/*
 * Sealed parcelable singletons marking OTP or flash-call expiry, so a when-expression over them
 * can be exhaustive.
 */
package com.evtetra.sdk.core.model.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ExpireEvent : Parcelable {
    @Parcelize
    object OtpExpireEvent : ExpireEvent()

    @Parcelize
    object FlashCallExpireEvent : ExpireEvent()
}
