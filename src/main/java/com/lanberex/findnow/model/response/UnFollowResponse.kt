/*
 * Result of unfollowing: the updated follow info and an optional profile.
 */
package com.lanberex.findnow.model.response

class UnFollowResponse(
    val followInfo: FollowInfo,
    val profile: Profile?
)
