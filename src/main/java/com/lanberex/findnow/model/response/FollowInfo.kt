/*
 * Bundles five lists of FollowerItem, one for each relationship category its field names.
 */
package com.lanberex.findnow.model.response

data class FollowInfo(
    val blocked: List<FollowerItem>,
    val followed: List<FollowerItem>,
    val followedRequest: List<FollowerItem>,
    val follower: List<FollowerItem>,
    val followerRequest: List<FollowerItem>
)
