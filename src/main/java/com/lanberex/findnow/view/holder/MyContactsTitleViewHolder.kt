package com.lanberex.findnow.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.databinding.AdapterMyContactsTitleItemBinding
import com.lanberex.findnow.model.adapter.MyContactsTitle

class MyContactsTitleViewHolder(private val binding: AdapterMyContactsTitleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setItem(title: MyContactsTitle) {
        binding.title = title
        binding.executePendingBindings()
    }
}
