/*
 * Response payload from saving a photo, with optional follow information.
 */
package com.lanberex.findnow.model.response

data class SavePhotoData(
    val followInfo: String?
)
