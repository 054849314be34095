/*
 * Carries five nullable display strings, a title, a description and three button texts, each bound
 * to its JSON key.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so it can be stored whole in a Bundle.
 */
data class LandingValues(
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("buttonConfirm") var buttonConfirm: String?,
    @SerializedName("buttonBottomText") var buttonBottomText: String?,
    @SerializedName("buttonUpperText") var buttonUpperText: String?
): Serializable
