/*
 * Data class carrying an optional msdn string that defaults to null.
 */
package com.lanberex.findnow.model.request

data class CheckAccountRequest(

    val msdn: String? = null

)
