/*
 * Pairs a ProviderListItem with its selection flag in a ProviderRadioUiModel for a radio-style
 * list.
 */
package com.evtetra.sdk.core.mapper

import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.ui.uimodel.ProviderRadioUiModel

internal object ProviderListMapper {
    fun ProviderListItem.toUiModel(isSelected: Boolean): ProviderRadioUiModel =
        ProviderRadioUiModel(this, isSelected)
}
