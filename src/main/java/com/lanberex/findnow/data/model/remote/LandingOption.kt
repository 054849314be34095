/*
 * Landing settings read from JSON: a name and a Long value under
 * "deepLinkCloseButtonShowInterval". Both are nullable, so either key may be missing or null.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LandingOption(
    @SerializedName("name")
    val name: String?,
    @SerializedName("deepLinkCloseButtonShowInterval")
    val deepLinkCloseButtonShowInterval: Long?,
) : Serializable
