/*
 * Data class wrapping a single required userId string with value-based equality.
 */
package com.lanberex.findnow.model.request

data class UnFollowRequest(
    val userId: String


)
