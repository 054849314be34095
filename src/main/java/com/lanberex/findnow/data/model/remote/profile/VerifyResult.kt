/*
 * Holds the msisdn string that Gson reads from the "msisdn" key.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

data class VerifyResult(
    @SerializedName("msisdn")
    val msisdn: String
)
