/*
 * Pairs a name with a code; both default to null, so Language() needs no arguments.
 */
package com.lanberex.findnow.model.response

data class Language(
    val name: String? =null,
    val code: String? =null
)
