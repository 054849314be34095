/*
 * Two Parcelable singleton cases; because the class is sealed, a when over them can be exhaustive.
 */
package com.evtetra.sdk.ui.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProviderScreenFlow : Parcelable {

    @Parcelize
    object ClassicFlow : ProviderScreenFlow()

    @Parcelize
    object WhatsappFlow : ProviderScreenFlow()
}
