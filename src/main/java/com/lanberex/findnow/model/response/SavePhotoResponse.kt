/*
 * Wraps a saved-photo payload together with the request's success flag.
 */
package com.lanberex.findnow.model.response

data class SavePhotoResponse(
    val data: SavePhotoData,
    val success: Boolean
)
