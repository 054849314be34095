/*
 * Wraps a list of ContactForPost entries in one object.
 */
package com.lanberex.findnow.model.response

data class SavePhoneBookPost(
    val contactForPost: List<ContactForPost>
)
