/*
 * Describes one entry in a follow list; only isApproved is var, so it alone can change after
 * construction.
 */
package com.lanberex.findnow.model.response

data class FollowerItem(
    val circle: Int,
    val circle_name: Int,
    val guid: String,
    val image: String,
    val name: String,
    val phoneNumber: String,
    val requestId: Int,
    val surname: String,
    val userId: Int,
    var isApproved: Boolean,
)
