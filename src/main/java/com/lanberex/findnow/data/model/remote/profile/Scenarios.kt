/*
 * Holds three Scenario objects and one LandingValues read from the JSON key "default". All are
 * parsed by Gson, and the class implements Serializable.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Scenarios(
        @SerializedName("scenario1")
        var scenario1: Scenario,
        @SerializedName("scenario2")
        var scenario2: Scenario,
        @SerializedName("scenario3")
        var scenario3: Scenario,
        @SerializedName("default")
        var default: LandingValues) : Serializable
