/*
 * Carries an OTP send response, filled from JSON through the SerializedName keys and flattened
 * into an Android Parcel. writeToParcel writes the six fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * InboundModel is written inline and rebuilt through its own CREATOR.
 */
package com.evtetra.sdk.core.model.response.otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evtetra.sdk.core.network.BaseResult

data class SendOtpResult(
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("timeout") val timeout: Int?,
    @SerializedName("resendTimer") val resendTimer: Int?,
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("length") val otpCodeLength: Int?,
    @SerializedName("inbound") val inboundModel: InboundModel?,
) : BaseResult(), Parcelable {
    // Nullable values other than strings are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(reference);
            // For example, a timeout of 30 writes the pair 1, 30, while a null timeout writes a
            // single 0.
            if (timeout == null) writeInt(0) else {
                writeInt(1); writeInt(timeout)
            };
            if (resendTimer == null) writeInt(0) else {
                writeInt(1); writeInt(resendTimer)
            };
            writeString(phoneNumber);
            if (otpCodeLength == null) writeInt(0) else {
                writeInt(1); writeInt(otpCodeLength)
            };
            if (inboundModel == null) writeInt(0) else {
                // The same flags are passed on, so the nested model is written with the caller's
                // options.
                writeInt(1); inboundModel.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SendOtpResult> {

        override fun createFromParcel(parcel: Parcel): SendOtpResult {
            // Arguments are positional, so the reference default is never used here; if the reads
            // fall out of step with the write order, every later field is misread.
            return SendOtpResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else InboundModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SendOtpResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendOtpResult> = Creator()
    }
}
