/*
 * Holds one ProviderScreenType for the number-validation screen; it is not Parcelable.
 */
package com.evtetra.sdk.ui.uimodel

data class NumberValidationScreenWithProviderList(
    val providerScreenType: ProviderScreenType
)
