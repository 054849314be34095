package com.evtetra.sdk.utils

import com.evtetra.sdk.core.model.response.call.SendCallResult
import com.evtetra.sdk.ui.uimodel.PartipicalFormatModel

/**
 * Extension function to format the origin phone number based on the defined format.
 *
 * @return a [PartipicalFormatModel] containing the formatted phone number information.
 */
@JvmSynthetic
internal fun SendCallResult.partialFormat(): PartipicalFormatModel {
    // A number with no digits ends the walk at the first format position, leaving areaText as the
    // area code and a space, and the whole format as input.
    val originPhoneNumber = originPhoneNumber ?: ""
    var newNumber = ""
    var replaceIndex = 0
    val model = PartipicalFormatModel(inputTextFormat = originPhoneNumberFormat ?: "")
    val format = originPhoneNumberFormat ?: ""

    for (index in format.indices) {
        // Exits at the first format position after the last digit is used. Format "### ### ####"
        // with number "555" gives newNumber "555", inputTextFormat "### ####" and inputTextLenght
        // 8.
        if (replaceIndex >= originPhoneNumber.length) {
            model.areaText = "$originPhoneNumberAreaCode $newNumber".replace("+", "")
            model.inputTextFormat = model.inputTextFormat.removeRange(0, newNumber.length).trim()
            model.inputTextLenght = format.removeRange(0, newNumber.length).trim().length
            return model
        }

        if (format[index] == '#') {
            newNumber += originPhoneNumber[replaceIndex++]
        } else if (format[index] == ' ') {
            newNumber += " "
        } else if (format[index] == '-') {
            newNumber += "-"
        }

        model.inputTextFormat = model.inputTextFormat.trim()
    }

    return model
}

/**
 * Extension function to format the origin phone number with a star instead of the symbol '#'.
 *
 * @return a [PartipicalFormatModel] containing the formatted phone number information with '*' symbols.
 */
@JvmSynthetic
internal fun SendCallResult.partialFormatWithStar(): PartipicalFormatModel {
    val model = partialFormat()

    originPhoneNumberFormat?.let {
        // What removeSuffix leaves is the consumed part of the format. If it ends in a space, the
        // trim in partialFormat dropped that separator, so it is put back.
        it.removeSuffix(model.inputTextFormat).let { suffix ->
            if (suffix.lastOrNull() == ' ') {
                model.inputTextFormat = " ${model.inputTextFormat}"
            }
        }
    }

    model.inputTextFormat = model.inputTextFormat.replace("#", "*")
    // Format "### ### ####", number "555", area code "90" gives "+90 555 *** ****" with
    // inputTextLenght 7.
    model.areaText = "+${model.areaText}${model.inputTextFormat}"
    model.inputTextLenght = model.inputTextFormat.count { it == '*' }

    return model
}
