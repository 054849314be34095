/*
 * Holds four nullable strings; only search is var, so it can be reassigned after construction.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class CreateScreenModel(
    var search: String?,
    val users: String?,
    val profile: String?,
    val settings: String?
) : Serializable
