/*
 * The top-level shape of the localization reply, with a meta block beside a result that wraps the
 * entry list.
 */
package com.lanberex.findnow.data.model.remote.lcoalizationresponse

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.Meta

import java.io.Serializable

data class LocalizationResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: LocalizationResult

) : Serializable
