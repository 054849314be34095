/*
 * Pairs a FollowInfo with a Profile, and either may be null.
 */
package com.lanberex.findnow.model.response

data class ProfileData(
    val followInfo: FollowInfo?,
    val profile: Profile?
)
