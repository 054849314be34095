/*
 * Data class pairing a required circleId with a required userId string.
 */
package com.lanberex.findnow.model.request

data class FollowRequest(
    val circleId: String,
    val userId: String


)
