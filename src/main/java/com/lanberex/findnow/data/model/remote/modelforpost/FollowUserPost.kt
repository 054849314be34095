/*
 * A request body of four strings, where the property circleType is sent under the JSON key circle
 * rather than its own name.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class FollowUserPost(
    @SerializedName("action")
    var action: String,
    @SerializedName("msisdn")
    var msisdn: String,
    @SerializedName("regionCode")
    var regionCode: String,
    @SerializedName("circle")
    var circleType:String

)
