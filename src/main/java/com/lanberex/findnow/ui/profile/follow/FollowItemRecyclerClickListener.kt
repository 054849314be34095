/*
 * Callbacks for taps on follow rows. Every method has an empty default body, so an implementer
 * overrides only those its list type can trigger.
 */
package com.lanberex.findnow.ui.profile.follow

import com.lanberex.findnow.data.model.remote.profile.FollowRequest

interface FollowItemRecyclerClickListener {
    fun onCLickedFollow(followRequest : FollowRequest){}
    fun onCLickedReject(followRequest : FollowRequest,listType: Int){}
    fun onCLickedUnFollow(followRequest : FollowRequest,listType: Int){}
    fun onCLickedConfirm(followRequest : FollowRequest){}
    fun onCLickedGoMap(guId : String,name : String?,imageUrl : String?,circle : String?){}

}
