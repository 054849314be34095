/*
 * Carries the subscription result: pro status, whether the trial was used, and advertisement data.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.advertisement.Advertisement

/**
 * advertisement is nullable, so it may be absent.
 */
data class SubscriptionResult(
    @SerializedName("isPro")
    val isPro: Boolean,
    @SerializedName("isUsedTrial")
    val isUsedTrial: Boolean,
    @SerializedName("advertisement")
    val advertisement: Advertisement?
)
