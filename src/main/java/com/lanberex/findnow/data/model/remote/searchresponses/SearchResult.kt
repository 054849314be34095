/*
 * Holds one search hit read from the "result" JSON: identity, contact details, image, country,
 * follow status, invitation link and rating settings.
 */
package com.lanberex.findnow.data.model.remote.searchresponses

import com.google.gson.annotations.SerializedName

/**
 * Most fields are nullable, so missing JSON keys read as null; showRating and minRating defaults
 * apply when built in Kotlin code.
 */
data class SearchResult(
    @SerializedName("guID") val guID: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("followState") val followState: String?,
    @SerializedName("hasFollowed") val hasFollowed: Boolean?,
    @SerializedName("invitationUrl") val invitationUrl: String?,
    @SerializedName("replaceKey") val replaceKey: String?,
    @SerializedName("showRating") val showRating: Boolean = false,
    @SerializedName("minRating") val minRating: Int = 1
)
