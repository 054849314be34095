/*
 * Gson request body describing the device, app and carrier, with each property sent under a JSON
 * key matching its name.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

/**
 * Thirteen fields are non-null strings that must be supplied; only isComeWithDeepLink and
 * notificationToken accept null, and default Gson settings leave them out of the JSON rather than
 * writing null.
 */
data class RegisterPostModel(
    @SerializedName("guID") var guID : String,
    @SerializedName("deviceType")var deviceType : String,
    @SerializedName("osType")var osType : String,
    @SerializedName("languageCode")var languageCode : String,
    @SerializedName("carrierCountryCode")var carrierCountryCode : String,
    @SerializedName("appVersion")var appVersion : String,
    @SerializedName("carrierName")var carrierName : String,
    @SerializedName("osVersion")var osVersion : String,
    @SerializedName("deviceName")var deviceName : String,
    @SerializedName("uniqDeviceID")var uniqDeviceID : String,
    @SerializedName("carrierNetworkCode")var carrierNetworkCode : String,
    @SerializedName("countryCode")var countryCode : String,
    @SerializedName("timeZone")var timeZone : String,
    @SerializedName("isComeWithDeepLink") var isComeWithDeepLink : String?,
    @SerializedName("notificationToken")var notificationToken : String?)
