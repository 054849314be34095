package com.evtetra.sdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.databinding.VkItemButtonProviderBinding
import com.evtetra.sdk.utils.updateBackground
import com.evtetra.sdk.utils.updateTextColor

/** One button per provider; a tap picks that provider. */
internal class ProviderButtonAdapter(
    private val onProviderClicked: (ProviderListItem) -> Unit
) : RecyclerView.Adapter<ProviderButtonAdapter.ViewHolder>() {

    private val providers = mutableListOf<ProviderListItem>()

    class ViewHolder(val binding: VkItemButtonProviderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        VkItemButtonProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = providers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val provider = providers[position]
        holder.binding.tvProvider.apply {
            text = provider.text ?: provider.name
            provider.color?.let { runCatching { updateBackground(it) } }
            provider.textColor?.let { runCatching { updateTextColor(it) } }
            setOnClickListener { onProviderClicked(provider) }
        }
    }

    fun show(newProviders: List<ProviderListItem>) {
        providers.clear()
        providers.addAll(newProviders)
        notifyDataSetChanged()
    }
}
