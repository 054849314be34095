/*
 * Holds three AdObject values, one for each interstitial ad provider field.
 */
package com.lanberex.findnow.model.response

data class Interstitial(
    val Facebook: AdObject,
    val Admob: AdObject,
    val Huawei: AdObject
)
