/*
 * Pairs a Dv with a string-to-string map cm, compared by value.
 */
package com.teldetro.sams.data.model

data class RegisterData(
    val dv: Dv,
    val cm: Map<String, String>
)
