/*
 * Parcelable country entry for the UI, holding dialing code, title, flag URL, inbound and
 * flash-call flags and an optional number format.
 */
package com.evtetra.sdk.ui.uimodel

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CountryUiModel(
    val countryCode: String,
    val phoneCode: String,
    val title: String,
    val inbound: Boolean,
    val flashCall: Boolean,
    val flagImageUrl: String,
    val msisdnFormat: String? = ""
) : Parcelable
