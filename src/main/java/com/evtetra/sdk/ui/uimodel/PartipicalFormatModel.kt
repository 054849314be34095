/*
 * Mutable data holder grouping inputTextLenght, inputTextFormat and areaText; every field has a
 * default value.
 */
package com.evtetra.sdk.ui.uimodel

data class PartipicalFormatModel (
    var inputTextLenght:Int=0,
    var inputTextFormat:String="",
    var areaText: String=""
)
