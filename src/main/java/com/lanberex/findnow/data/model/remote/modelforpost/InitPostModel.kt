/*
 * Gson-serialized payload that carries device, carrier, locale, app and OS details, with optional
 * push-token, advertising-ID and Adjust attribution data. Each property is written under the JSON
 * key named in its @SerializedName annotation, including the key spelled "adjustAttribition".
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.adjust.sdk.AdjustAttribution
import com.google.gson.annotations.SerializedName

/**
 * None of the twenty parameters has a default, so callers must pass each one, giving null
 * explicitly for any of the seven nullable ones. Status and isComeWithDeepLink are strings rather
 * than booleans. Unlike the two models above, this class does not implement Serializable.
 */
data class InitPostModel(

    @SerializedName("guID")
    var guID: String,

    @SerializedName("uniqDeviceID")
    var uniqDeviceID: String,

    @SerializedName("carrierName")
    var carrierName: String,

    @SerializedName("carrierCountryCode")
    var carrierCountryCode: String,

    @SerializedName("carrierNetworkCode")
    var carrierNetworkCode: String,

    @SerializedName("languageCode")
    var languageCode: String,

    @SerializedName("countryCode")
    var countryCode: String,

    @SerializedName("timeZone")
    var timeZone: String,

    @SerializedName("appVersion")
    var appVersion: String,

    @SerializedName("osType")
    var osType: String,

    @SerializedName("osVersion")
    var osVersion: String,

    @SerializedName("deviceName")
    var deviceName: String,

    @SerializedName("deviceType")
    var deviceType: String,

    @SerializedName("notificationToken")
    var notificationToken: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("isComeWithDeepLink")
    var isComeWithDeepLink: String?,

    @SerializedName("gpsAdid")
    var gpsAdid: String?,

    @SerializedName("androidId")
    var androidId: String?,

    // Adjust
    @SerializedName("adjustId")
    var adjustId: String?,

    @SerializedName("adjustAttribition")
    var adjustAttribition: AdjustAttribution?

)
