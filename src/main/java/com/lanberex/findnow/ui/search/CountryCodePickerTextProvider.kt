/*
 * Supplies the country code picker's dialog texts. The title is read from the localization map.
 * The no-result and search-hint texts pass the library defaults through, using an empty string
 * when a default is null.
 */
package com.lanberex.findnow.ui.search

import com.hbb20.CountryCodePicker
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

class CountryCodePickerTextProvider : CountryCodePicker.CustomDialogTextProvider {
    override fun getCCPDialogTitle(language: CountryCodePicker.Language?, defaultTitle: String?): String {
        // The !! throws NullPointerException if the map is null or the title key is missing.
        return Constants.localizationMap?.get(LocalizationConstants.searchSelectCountryTitlte)!!
    }

    override fun getCCPDialogNoResultACK(language: CountryCodePicker.Language?, defaultNoResultACK: String?): String {
        return defaultNoResultACK ?: ""
    }

    override fun getCCPDialogSearchHintText(
        language: CountryCodePicker.Language?,
        defaultSearchHintText: String?
    ): String {
        return defaultSearchHintText ?: ""
    }
}
