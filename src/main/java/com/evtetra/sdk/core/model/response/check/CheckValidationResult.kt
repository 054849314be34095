package com.evtetra.sdk.core.model.response.check

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckValidationResult(
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("validationStatus") val validationStatus: Boolean? = null
) : Parcelable

data class CheckValidationResponse(@SerializedName("result") val result: CheckValidationResult)
