/*
 * Wraps a ProviderListItem with a mutable isSelected flag, which starts false.
 */
package com.evtetra.sdk.ui.uimodel

import com.evtetra.sdk.core.model.response.init.ProviderListItem

data class ProviderRadioUiModel(
    val providerListItem: ProviderListItem,
    var isSelected: Boolean = false
)
