/*
 * Groups the intro screen's texts into one serializable value.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * Each text is nullable and may be absent.
 */
data class IntroScreenModel(
    val title: String?,
    val description: String?,
    val buttonConfirm: String?,
    val terms: String?,
    val buttonDismiss: String?,
    val imageYellowText: String?,
    val imageRedText: String?
): Serializable
