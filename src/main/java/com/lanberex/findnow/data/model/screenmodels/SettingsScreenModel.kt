/*
 * Holds six nullable strings for the settings screen and can go through Java object serialization.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class SettingsScreenModel(
    val title: String?,
    val itemAbout: String?,
    val itemUseTerms: String?,
    val itemPrivacyTerms: String?,
    val itemContact: String?,
    val itemSubscription: String?
) : Serializable
