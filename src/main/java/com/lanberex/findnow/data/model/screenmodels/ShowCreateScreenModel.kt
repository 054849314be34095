/*
 * Serializable holder of two nullable strings, where only title is var and can be reassigned.
 */
package com.lanberex.findnow.data.model.screenmodels

import java.io.Serializable

data class ShowCreateScreenModel(
    var title: String?,
    val buttonCreate: String?
) : Serializable
