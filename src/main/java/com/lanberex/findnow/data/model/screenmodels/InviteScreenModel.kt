/*
 * Carries the invite screen's texts, including the text to share, as one serializable value.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class InviteScreenModel(
    val title: String?,
    val mainDescription: String?,
    val button: String?,
    val shareText: String?,
    val imageYellowText: String?,
    val imageRedText: String?
): Serializable
