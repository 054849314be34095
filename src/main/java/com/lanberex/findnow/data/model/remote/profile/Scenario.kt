/*
 * Groups the search, add and default LandingValues of one scenario under their JSON keys, and
 * implements java.io.Serializable.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Scenario(
        @SerializedName("landingSearch")
        var landingSearch: LandingValues,
        @SerializedName("landingAdd")
        var landingAdd: LandingValues,
        @SerializedName("landingDefault")
        var landingDefault: LandingValues) : Serializable
