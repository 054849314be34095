/*
 * Request body that names an action and two user IDs, a follower and a followed user, each sent
 * under its own property name.
 */
package com.lanberex.findnow.data.model.remote.modelforpost

import com.google.gson.annotations.SerializedName

data class ReqDeletePostModel(
        @SerializedName("action")
        var action: String,
        @SerializedName("followerUserId")
        var followerUserId: String,
        @SerializedName("followedUserId")
        var followedUserId: String
)
