/*
 * Server reply for the premium check that pairs Meta with a nullable PremiumState, so callers must
 * handle a missing result.
 */
package com.lanberex.findnow.data.model.remote.premiumstate

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

import java.io.Serializable

data class CheckPremiumStateResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: PremiumState?
) : Serializable
