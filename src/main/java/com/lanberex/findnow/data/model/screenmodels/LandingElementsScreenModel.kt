/*
 * Holds one landing screen variant's texts as a serializable value, and any of them may be null.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class LandingElementsScreenModel(
    val title: String?,
    val description: String?,
    val buttonConfirm: String?,
    val buttonBottomText: String?,
    val buttonUpperText: String?,
    val termOfUse: String?
) : Serializable
