package com.evtetra.sdk.core.model.response.call

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A flash call: the server calls phoneNumber from a number beginning with originPhoneNumber;
 * the last length digits of the caller number are the code.
 */
@Parcelize
data class SendCallResult(
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("timeout") val timeout: Int? = null,
    @SerializedName("phoneNumber") val phoneNumber: String = "",
    @SerializedName("length") val length: Int? = null,
    @SerializedName("originPhoneNumber") val originPhoneNumber: String? = null,
    @SerializedName("originPhoneNumberFormat") val originPhoneNumberFormat: String? = null,
    @SerializedName("originPhoneNumberAreaCode") val originPhoneNumberAreaCode: String? = null
) : Parcelable

data class SendCallResponse(@SerializedName("result") val result: SendCallResult)
