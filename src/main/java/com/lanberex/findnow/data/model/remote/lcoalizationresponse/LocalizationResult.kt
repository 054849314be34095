/*
 * Wraps the list of localization entries found under the JSON key localization.
 */
package com.lanberex.findnow.data.model.remote.lcoalizationresponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalizationResult(
@SerializedName("localization")
val localizationList: List<LocalizationItem>
) : Serializable
