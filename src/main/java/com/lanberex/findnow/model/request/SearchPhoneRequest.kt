/*
 * Data class bundling required circle, msisdn and regionCode strings as one value.
 */
package com.lanberex.findnow.model.request

data class SearchPhoneRequest(
    val circle: String,
    val msisdn: String,
    val regionCode: String


)
