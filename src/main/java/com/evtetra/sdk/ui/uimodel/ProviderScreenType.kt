/*
 * ButtonScreenType and RadioButtonScreenType are the only cases, each a Parcelable singleton, so
 * equality is identity.
 */
package com.evtetra.sdk.ui.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProviderScreenType : Parcelable {

    @Parcelize
    object ButtonScreenType : ProviderScreenType()

    @Parcelize
    object RadioButtonScreenType : ProviderScreenType()
}
