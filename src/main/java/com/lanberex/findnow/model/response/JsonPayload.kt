/*
 * Holds a single Boolean flag, show_intro, named in snake_case.
 */
package com.lanberex.findnow.model.response

data class JsonPayload(
    val show_intro: Boolean
)
