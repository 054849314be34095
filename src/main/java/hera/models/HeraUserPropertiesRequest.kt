/*
 * JSON shape for user properties, adding a device type and a platform to the profile fields.
 */
package hera.models

import com.google.gson.annotations.SerializedName

/**
 * platform defaults to android, but deviceType has no default, so every caller must supply it.
 */
data class HeraUserPropertiesRequest(
        /* Required */
        @SerializedName("device_id") val deviceId: String,
        val country: String,
        val language: String,
        /* Optional */
        @SerializedName("advertise_attributions") val advertiseAttributions: Map<String, String>?,
        @SerializedName("extra_data") val extraData: Map<String, Any>?,
        @SerializedName("device_type") val deviceType: String,
        val platform: String = "android"
)
