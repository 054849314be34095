/*
 * Holds one user's profile record with identity, contact, image and flag fields; name is the only
 * nullable property, and json_payload is typed Any.
 */
package com.lanberex.findnow.model.response

data class UserData(
    val avatar: String,
    val country_flag: String,
    val email: String,
    val id: Int,
    val json_payload: Any,
    val name: String?,
    val password_updatable: Boolean,
    val phone: String,
    val profile_image_medium: String,
    val profile_image_original: String,
    val profile_image_small: String,
    val surname: String,
    val uid: String,
    val username: String
)
