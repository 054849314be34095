/*
 * Holds two boolean flags Gson reads from "adjustFlow" and "landingOnInitFlow" in the settings
 * JSON.
 */
package com.lanberex.findnow.data.model.remote.queryresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreSettingsResult(

    @SerializedName("adjustFlow")
    val adjustFlow:Boolean,

    @SerializedName("landingOnInitFlow")
    val landingOnInitFlow:Boolean

) : Serializable
