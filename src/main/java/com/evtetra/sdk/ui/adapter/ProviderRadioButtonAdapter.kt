/*
 * Single-choice list of providers shown as radio buttons. The adapter keeps its own list of the
 * models. Each row's click callback passes its position to updateItemState, which moves the
 * isSelected flag and rebinds every row. getSelectedMethod reads the flag back.
 */
package com.evtetra.sdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.databinding.VkItemRadioButtonProviderBinding
import com.evtetra.sdk.ui.uimodel.ProviderRadioUiModel

internal class ProviderRadioButtonAdapter :
    RecyclerView.Adapter<ProviderRadioButtonViewHolder>() {

    private val providerAppList = mutableListOf<ProviderRadioUiModel>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ) = ProviderRadioButtonViewHolder(
        VkItemRadioButtonProviderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = providerAppList.size

    override fun onBindViewHolder(viewHolder: ProviderRadioButtonViewHolder, position: Int) {

        viewHolder.bind(providerAppList[position]) {
            updateItemState(it)
        }
    }

    /**
     * Only the references are copied. The adapter's list is separate from the caller's, but
     * isSelected changes land on the caller's model objects.
     */
    fun show(newProviderList: List<ProviderRadioUiModel>) {
        providerAppList.clear()
        providerAppList.addAll(newProviderList)
        notifyDataSetChanged()
    }

    /**
     * For example, if item 2 is selected and the callback passes 0, item 2 is cleared, item 0 is
     * set and all rows rebind. Only a position other than -1 marks an item and triggers the
     * refresh.
     */
    private fun updateItemState(position: Int){
        val oldSelected = providerAppList.indexOfFirst { it.isSelected }
        if (oldSelected != -1){
            providerAppList[oldSelected].isSelected = false
        }
        if (position != -1){
            providerAppList[position].isSelected = true
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the first model with isSelected set, or null if none is selected.
     */
    fun getSelectedMethod() = providerAppList.find {
        it.isSelected
    }
}
