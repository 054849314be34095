/*
 * Carries a page's title, two descriptions and two button labels, each read by Gson from the JSON
 * key of the same name; only mainDescription can be reassigned.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Texts(
        @SerializedName("mainDescription")
        var mainDescription: String,
        @SerializedName("inAppDescription")
        val inAppDescription: String,
        @SerializedName("buttonBottomText")
        val buttonBottomText: String,
        @SerializedName("buttonUpperText")
        val buttonUpperText: String,
        @SerializedName("pageTitle")
        val pageTitle: String) : Serializable
