/*
 * Holds two strings, id and fp, which compare by value.
 */
package com.teldetro.sams.data.model

data class Dv(
    val id: String,
    val fp: String
)
