/*
 * Groups an invitation URL, phone number and replaceKey, all non-null strings.
 */
package com.lanberex.findnow.model.response

data class Result(
    val invitationUrl: String,
    val phoneNumber: String,
    val replaceKey: String
)
