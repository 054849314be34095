/*
 * Gathers the nullable texts of a request screen, including its success and error states, into one
 * immutable, Java-serializable value.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * Being a data class, equality, hashing and copy cover all ten fields.
 */
data class RequestScreenModel(
    val requestTitle : String?,
    val requestMainDescription : String?,
    val requestDescription : String?,
    val requestButton : String?,
    val requestRequestSuccessfullTitle : String?,
    val requestRequestSuccessfullButton : String?,
    val requestRequestErrorTitle : String?,
    val requestRequestErrorButton : String?,
    val imageYellowText : String?,
    val imageRedText : String?
): Serializable
