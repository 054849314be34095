/*
 * Serializable data class of nine nullable strings for the user list screen. All of them are val,
 * so a changed instance comes from copy().
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

/**
 * Any field may be null, so readers must handle a missing value.
 */
data class UserListScreenModel(
    val userListTitle: String?,
    val actionBlock: String?,
    val actionDelete: String?,
    val actionConfirm: String?,
    val actionCancel: String?,
    val textBoxSearch: String?,
    val tableFollowed: String?,
    val tableFollowedRequest: String?,
    val noData: String?
) : Serializable
