/*
 * Gson-mapped record pairing a key with x and y coordinate values.
 */
package com.lanberex.findnow.model

import com.google.gson.annotations.SerializedName

data class LocationForMap(
    @SerializedName("key")
    var key: String,
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double

)
