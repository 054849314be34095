package com.evtetra.sdk.core.model.response.otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The number the user sends the SMS to and the text to send.
 */
data class InboundModel(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("smsMessage") val smsMessage: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(smsMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboundModel> = object : Parcelable.Creator<InboundModel> {
            override fun createFromParcel(parcel: Parcel) =
                InboundModel(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<InboundModel?> = arrayOfNulls(size)
        }
    }
}
