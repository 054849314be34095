/*
 * Turns a CountryModel into a CountryUiModel by copying its fields and adding a flag image URL.
 */
package com.evtetra.sdk.core.mapper

import com.evtetra.sdk.core.NetworkConstants
import com.evtetra.sdk.core.model.response.country.CountryModel
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import java.util.Locale

internal object CountryCodeMapper {
    /**
     * The flag URL is BASE_URL_COUNTRY_FLAG, then the lowercased countryCode, then
     * COUNTRY_FLAG_EXT. Locale.ENGLISH keeps the lowercasing the same whatever the device locale
     * is.
     */
    fun CountryModel.toUiModel(): CountryUiModel =
        CountryUiModel(
            countryCode = countryCode,
            phoneCode = phoneCode,
            title = title,
            inbound = inbound,
            flashCall = flashCall,
            flagImageUrl = "${NetworkConstants.BASE_URL_COUNTRY_FLAG}${countryCode.lowercase(Locale.ENGLISH)}${NetworkConstants.COUNTRY_FLAG_EXT}",
            msisdnFormat = msisdnFormat
        )
}
