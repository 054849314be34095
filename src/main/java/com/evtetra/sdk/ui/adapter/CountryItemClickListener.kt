package com.evtetra.sdk.ui.adapter

import android.view.View
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal interface CountryItemClickListener {
    fun onItemClickListener(view: View, country: CountryUiModel, position: Int)
}
