package com.evtetra.sdk.core.model.response.init

import android.os.Parcelable
import com.evtetra.sdk.core.def.ValidationMethod
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProviderListItem(
    @SerializedName("key") val key: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("validationMethod") val validationMethod: ValidationMethod = ValidationMethod.OTP,
    @SerializedName("appPackage") val appPackage: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("textColor") val textColor: String? = null
) : Parcelable
