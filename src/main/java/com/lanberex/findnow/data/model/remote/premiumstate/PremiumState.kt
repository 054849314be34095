/*
 * Four account flags decoded from the premium check result, each a non-null Boolean mapped from
 * the JSON key of the same name.
 */
package com.lanberex.findnow.data.model.remote.premiumstate

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PremiumState(
    @SerializedName("hasProfile")
    val hasProfile: Boolean,
    @SerializedName("isPro")
    val isPro: Boolean,
    @SerializedName("isFreemium")
    val isFreemium: Boolean,
    @SerializedName("isUsedTrial")
    val isUsedTrial: Boolean
) : Serializable
