package com.evtetra.sdk.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetra.sdk.databinding.VkItemCountryBinding
import com.evtetra.sdk.ui.uimodel.CountryUiModel

internal class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = VkItemCountryBinding.bind(itemView)

    fun bind(country: CountryUiModel) = binding.run {
        tvCountryName.text = country.title
        tvCountryCode.text = country.phoneCode
        Glide.with(ivCountryFlag).load(country.flagImageUrl).into(ivCountryFlag)
    }
}
