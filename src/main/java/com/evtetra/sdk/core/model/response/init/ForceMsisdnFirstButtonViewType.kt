package com.evtetra.sdk.core.model.response.init

import com.google.gson.annotations.SerializedName

enum class ForceMsisdnFirstButtonViewType {
    @SerializedName("radio") RADIO_BUTTON,
    @SerializedName("classic") CLASSIC_BUTTON
}
