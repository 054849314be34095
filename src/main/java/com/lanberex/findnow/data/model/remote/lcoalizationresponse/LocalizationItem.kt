/*
 * Holds one localized string read from JSON by Gson: the lookup keyword, its text and its
 * language.
 */
package com.lanberex.findnow.data.model.remote.lcoalizationresponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalizationItem(
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("language")
    val language: String?) : Serializable
