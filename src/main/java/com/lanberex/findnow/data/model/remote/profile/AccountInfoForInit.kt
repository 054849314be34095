/*
 * Holds the account data that Gson reads from a JSON payload, each property bound to the key named
 * in its SerializedName annotation. It implements Serializable so the whole object can be passed
 * around as one serialized value.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Raiting
import java.io.Serializable

/**
 * Only token, hasProfile, isPro and isRateShow are var, so only they can be changed after parsing.
 * isRateShowInInvite is the only nullable Boolean, so a missing key leaves it null rather than
 * false.
 */
data class AccountInfoForInit(
    @SerializedName("token")
    var token: String,
    @SerializedName("IAPProductID")
    val IAPProductID: String,
    @SerializedName("IAPPrice")
    val IAPPrice: String,
    @SerializedName("IAPReplaceKey")
    val IAPReplaceKey: String,
    @SerializedName("phoneBookPermission")
    val phoneBookPermission: Boolean,
    @SerializedName("hasPhoneBook")
    val hasPhoneBook: Boolean,
    @SerializedName("hasProfile")
    var hasProfile: Boolean,
    @SerializedName("isPro")
    var isPro: Boolean = false,
    @SerializedName("isUsedTrial")
    val isUsedTrial: Boolean,
    @SerializedName("languageVersion")
    val languageVersion: String,
    @SerializedName("isRateShow")
    var isRateShow: Boolean,
    @SerializedName("isForceUpdate")
    val isForceUpdate: Boolean,
    @SerializedName("isSoftUpdate")
    val isSoftUpdate: Boolean,
    @SerializedName("status")
    val status: String,
    @SerializedName("isRateShowInInvite")
    val isRateShowInInvite: Boolean?,
    @SerializedName("raiting")
    val raiting: Raiting
): Serializable
