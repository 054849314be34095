/*
 * Response body that pairs the shared Meta status block with an AccountInfo result. Both are
 * declared non-null in Kotlin.
 */
package com.lanberex.findnow.data.model.remote

import com.google.gson.annotations.SerializedName
import com.lanberex.findnow.data.model.remote.profile.AccountInfo

data class GeneralResponse(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("result")
    val result: AccountInfo
)
