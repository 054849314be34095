/*
 * Holds a user's profile fields; none has a default, so each must be supplied on construction.
 */
package com.lanberex.findnow.model.response

/**
 * Only avatar and name accept null; the Any-typed fields take any non-null value.
 */
data class Profile(
    val avatar: String?,
    val created_at: String,
    val device_id: Int,
    val email: String,
    val email_verified_at: Any,
    val hash_code: String,
    val id: Int,
    val is_active: Int,
    val is_email_verified: Int,
    val json_payload: Any,
    val name: String?,
    val password: Any,
    val phone: String,
    val provider: String,
    val surname: String,
    val terms_and_privacy: Int,
    val uid: String,
    val updated_at: String,
    val username: String
)
