/*
 * Serializable holder of four nullable strings, where search alone is var and can change in place.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class TabScreenModel(
    var search: String?,
    val users: String?,
    val profile: String?,
    val settings: String?,
) : Serializable
