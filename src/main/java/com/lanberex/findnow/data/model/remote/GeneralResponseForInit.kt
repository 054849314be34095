/*
 * Has the same meta-plus-result shape as GeneralResponse, but its result is read as
 * AccountInfoForInit instead of AccountInfo.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.profile.AccountInfoForInit

data class GeneralResponseForInit(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: AccountInfoForInit
)
