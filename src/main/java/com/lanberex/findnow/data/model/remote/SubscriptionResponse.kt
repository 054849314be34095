/*
 * Wraps a subscription reply, mapping the JSON keys meta and result onto typed objects.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val subscriptionResult: SubscriptionResult
)
