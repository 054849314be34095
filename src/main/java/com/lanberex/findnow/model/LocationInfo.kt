/*
 * Gson-mapped record pairing a date string with x and y coordinates.
 */
package com.lanberex.findnow.model

import com.google.gson.annotations.SerializedName

data class LocationInfo(
    @SerializedName("date")
    var date: String,
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double

)
