package com.evtetra.sdk.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal class CountryDiffUtil(
    private val oldList: List<CountryUiModel>,
    private val newList: List<CountryUiModel>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].countryCode == newList[newItemPosition].countryCode
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
