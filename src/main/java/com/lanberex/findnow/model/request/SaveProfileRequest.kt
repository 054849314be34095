/*
 * Data class holding required email, name, surname and guId strings together.
 */
package com.lanberex.findnow.model.request

data class SaveProfileRequest(
    val email: String,
    val name: String,
    val surname: String,
    val guId: String


)
