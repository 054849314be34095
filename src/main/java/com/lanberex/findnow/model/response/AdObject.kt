/*
 * Describes one ad unit: its id, a status flag defaulting to false, and a mutable priority.
 */
package com.lanberex.findnow.model.response

data class AdObject(
    val status: Boolean = false,
    val unitId: String,
    var priority: Int = 0
)
