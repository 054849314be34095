/*
 * Callbacks for row taps; the empty default bodies let an implementer override only the ones it
 * needs.
 */
package com.lanberex.findnow.ui.userList

import com.lanberex.findnow.data.model.remote.profile.FollowRequest

interface UserItemRecyclerClickListener {
    /**
     * The adapter passes 0 here and 1 to onCLickedUnFollow.
     */
    fun onCLickedReject(followRequest: FollowRequest, listType: Int) {}


    fun onCLickedUnFollow(followRequest: FollowRequest, listType: Int) {}


    fun onCLickedGoMap(
        guId: String,
        name: String?,
        imageUrl: String?,
        circle: String?,
    ) {}
}
