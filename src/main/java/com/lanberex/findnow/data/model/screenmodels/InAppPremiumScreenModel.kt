/*
 * Bundles six read-only nullable strings: a title, two descriptions, terms and two button
 * captions.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class InAppPremiumScreenModel(
    val title: String?,
    val description: String?,
    val descriptionUnderButton: String?,
    val terms: String?,
    val buttonConfirm: String?,
    val buttonRestore: String?
) : Serializable
