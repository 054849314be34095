/*
 * Describes one user returned by a phone query as Gson maps it: identifiers, name and surname,
 * phone number, country, image and follow state.
 */
package com.lanberex.findnow.data.model.remote.queryresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only image, invitationUrl and replaceKey are declared nullable; Gson can still leave the other
 * strings null when their keys are absent.
 */
data class QueryPhoneResult(
    @SerializedName("guID")
    val guID: String,
    @SerializedName("userID")
    val userID: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("country")
    val country: String,
    @SerializedName("hasFollowed")
    val hasFollowed: Boolean,
    @SerializedName("invitationUrl")
    val invitationUrl: String?,
    @SerializedName("replaceKey")
    val replaceKey: String?
) : Serializable
