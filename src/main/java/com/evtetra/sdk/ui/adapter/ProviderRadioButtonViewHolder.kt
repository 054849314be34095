/*
 * Binds one provider row: shows its text and sets the radio button from isSelected. A tap is
 * forwarded to the adapter as a position.
 */
package com.evtetra.sdk.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.databinding.VkItemRadioButtonProviderBinding
import com.evtetra.sdk.ui.uimodel.ProviderRadioUiModel

internal class ProviderRadioButtonViewHolder(private val binding: VkItemRadioButtonProviderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(provider: ProviderRadioUiModel, selectedPozition: ((Int) -> Unit)) = binding.run {

        // The button is toggled here at once. The adapter's rebind then sets its state again from
        // isSelected.
        llRoot.setOnClickListener {
            tbRadioButton.toggleButton()
            selectedPozition(adapterPosition)
        }

        if (provider.isSelected) {
            tbRadioButton.setEnable()
        } else {
            tbRadioButton.setDisable()
        }

        tvProvider.text = provider.providerListItem.text
    }
}
