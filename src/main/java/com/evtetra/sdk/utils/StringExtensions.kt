/*
 * Small text helpers for the UI: posting localized text to LiveData, turning an Int map into JSON,
 * swapping a placeholder for styled text in a SpannableString, and laying phone digits into a '#'
 * template. The helpers stand alone; only replaceSpannable calls others (applyColor and makeBold),
 * and formatPhoneNumber reformats only when runFormat is true.
 */
package com.evtetra.sdk.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.lifecycle.MutableLiveData

import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.ui.uimodel.CountryUiModel

import org.json.JSONObject

@JvmSynthetic
internal fun LocalizationRepository.postText(key: String, liveData: MutableLiveData<String>) {
    val value = getString(key)
    when {
        // When the repository has no text for the key, the key itself is posted, so the view never
        // shows an empty label.
        value.isEmpty() -> liveData.postValue(key)
        value is String -> liveData.postValue(value)
    }
}

@JvmSynthetic
internal fun Map<String, Int>.toJson(): String {

    return JSONObject(this).toString()
}

@JvmSynthetic
internal fun String.replaceSpannable(
    placeHolder: String,
    text: String?,
    colorCode: String? = null,
    makeBold: Boolean = false,
    underline: Boolean = false
): SpannableString {
    /**
     * this = this is a <placeHolder>
     * text = test
     * colorCode = #ffff88
     */
    if (text.isNullOrEmpty()) {
        return SpannableString(replace(placeHolder, String()))
    }
    // The index is taken from the original string, so spans cover only the first occurrence. For
    // example, "this is a <p>" with text "test" gives startIndex 10 and a span of 10..14, even
    // though replace swaps every occurrence.
    val startIndex = indexOf(placeHolder)
    if (startIndex == -1) {
        return SpannableString(this)
    }
    val replacedText = replace(placeHolder, text)
    val spannableString = SpannableString(replacedText)
    if (colorCode != null) {
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, and
        // nothing here catches it.
        spannableString.applyColor(colorCode, startIndex, startIndex + text.length)
    }
    if (makeBold) {
        spannableString.makeBold(startIndex, startIndex + text.length)
    }
    if (underline) {
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            startIndex + text.length,
            0
        )
    }
    return spannableString
}


@JvmSynthetic
private fun SpannableString.makeBold(start: Int, end: Int) {
    // With SPAN_EXCLUSIVE_INCLUSIVE, text typed right after the span's end takes on its style.
    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

@JvmSynthetic
private fun SpannableString.applyColor(color: String, start: Int, end: Int) {
    setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

@JvmSynthetic
internal fun String.formatPhoneNumber(
    countryUiModel: CountryUiModel?,
    format: String?,
    runFormat: Boolean = false
): String {
    /*
     * Prefixes the number with the selected country's phone code and lays the digits out
     * following the country's msisdn format ('#' takes the next digit).
     */

    val countryPhoneCode = countryUiModel?.phoneCode
    var msisdnFormat = countryUiModel?.msisdnFormat ?: format
    // The stripped phone, with spaces and the leading country code removed, is used only by the
    // formatting branch below.
    val phone = replace(" ", "").removePrefix(countryPhoneCode ?: "")
    if (!runFormat) {
        // Without runFormat, the untouched receiver is prefixed, not the stripped phone.
        return if (countryPhoneCode.isNullOrEmpty()) this else "$countryPhoneCode $this"
    }
    msisdnFormat = msisdnFormat ?: ""
    return try {
        var writeIndex = 0
        var formattedPhone = ""
        for (index in 0 until msisdnFormat.length) {
            // Each '#' copies the next digit. For example, template "### ##" with phone "12345"
            // gives "123 45". A phone shorter than the template throws on indexing, and the catch
            // below returns the receiver.
            if ((msisdnFormat[index]).equals('#')) {
                formattedPhone += phone[writeIndex]
                writeIndex++
            }
            if (msisdnFormat[index].equals(' ')) {
                formattedPhone += " "
            }
            if (msisdnFormat[index].equals('-')) {
                formattedPhone += "-"
                writeIndex++
            }
        }
        // An empty or missing template leaves nothing built, so the stripped digits are returned
        // as they are.
        if (formattedPhone.isNullOrEmpty()) {
            return phone
        }

        if (countryPhoneCode.isNullOrEmpty()) {
            return formattedPhone
        }

        "$countryPhoneCode $formattedPhone"

    } catch (e: Exception) {
        this
    }
}

@JvmSynthetic
internal fun String.addPlusSign(): String {
    // A '+' anywhere in the string counts, not only a leading one.
    return if (!contains("+")) {
        "+$this"
    } else this
}

@JvmSynthetic
internal fun String.isBigDecimal(): Boolean {
    return this.toBigDecimalOrNull() != null
}

@JvmSynthetic
internal fun String.clearSpace(): String {
    return this.replace(" ", "", false)
}
