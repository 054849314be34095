/*
 * Groups four FollowRequest lists that Gson reads from the follower, followed, followedRequest and
 * followerRequest keys; any of them may be empty.
 */
package com.lanberex.findnow.data.model.remote.profile

import com.google.gson.annotations.SerializedName

data class FollowInfo(
    @SerializedName("follower")
    val follower: List<FollowRequest>,
    @SerializedName("followed")
    val followed: List<FollowRequest>,
    @SerializedName("followedRequest")
    val followedRequest: List<FollowRequest>,
    @SerializedName("followerRequest")
    val followerRequest: List<FollowRequest>
)
