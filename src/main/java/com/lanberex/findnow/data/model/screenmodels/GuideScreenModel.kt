/*
 * Bundles four nullable strings for a title, description and two buttons.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class GuideScreenModel(
    val title: String?,
    val description: String?,
    val buttonConfirm: String?,
    val buttonDismiss: String?
) : Serializable
