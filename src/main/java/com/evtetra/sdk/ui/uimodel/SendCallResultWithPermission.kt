/*
 * Parcelable pair of a SendCallResult and a callPermission flag; @Parcelize generates the parcel
 * code, so SendCallResult must be a type it can write.
 */
package com.evtetra.sdk.ui.uimodel

import android.os.Parcelable
import com.evtetra.sdk.core.model.response.call.SendCallResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendCallResultWithPermission(
    val senCallResult: SendCallResult,
    val callPermission: Boolean
): Parcelable
