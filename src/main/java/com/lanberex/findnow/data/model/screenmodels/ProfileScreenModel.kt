/*
 * Groups the nullable text values of one screen into a single immutable object that Java
 * serialization can write and read.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * Every field may be null, so readers must handle missing text.
 */
data class ProfileScreenModel(
    val profileBaseTitle : String?,
    val profileBaseButtonEditProfile : String?,
    val profileLabelFollower : String?,
    val profileLabelFollowed : String?,
    val profileLabelFollowerRequest : String?,
    val profileLabelFollowedRequest : String?,
    val profileButtonLogout : String?
): Serializable
