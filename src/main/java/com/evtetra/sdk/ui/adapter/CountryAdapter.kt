/*
 * Shows countries in a RecyclerView and reports taps. `show` diffs the held list against a new one
 * through CountryDiffUtil, sends the changes to the RecyclerView and then keeps the new list. Each
 * bound row sends a tap to `listener` with its country and current position.
 */
package com.evtetra.sdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.R
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal class CountryAdapter : RecyclerView.Adapter<CountryViewHolder>() {

    @LayoutRes
    val resource = R.layout.vk_item_country
    var listener: CountryItemClickListener? = null
    private var countryList: List<CountryUiModel> = emptyList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CountryViewHolder = CountryViewHolder(
        LayoutInflater
            .from(viewGroup.context)
            .inflate(resource, viewGroup, false)
    )

    override fun getItemCount() = countryList.size

    override fun onBindViewHolder(viewHolder: CountryViewHolder, position: Int) {
        viewHolder.bind(countryList[position])
        // The click reads adapterPosition when the tap happens, not the bound position, so a row
        // moved by a later diff still reports its current index.
        viewHolder.itemView.setOnClickListener {
            listener?.onItemClickListener(
                viewHolder.itemView,
                countryList[viewHolder.adapterPosition],
                viewHolder.adapterPosition
            )
        }
    }

    fun show(newList: List<CountryUiModel>) {
        // The diff compares against the list still held, so it has to run before countryList is
        // replaced.
        val result = DiffUtil.calculateDiff(CountryDiffUtil(countryList, newList))
        result.dispatchUpdatesTo(this)
        countryList = newList
    }
}
