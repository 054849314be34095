/*
 * Holds the premium screen's texts, such as the confirm and restore button labels, as one
 * serializable value, and any of them may be null.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class PremiumScreenModel(
    val title: String?,
    val description: String?,
    val descriptionUnderButton: String?,
    val terms: String?,
    val buttonConfirm: String?,
    val buttonRestore: String?,
    val buttonBottomText: String?,
    val buttonUpperText: String?
): Serializable
