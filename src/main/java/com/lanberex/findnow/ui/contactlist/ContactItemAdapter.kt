/*
 * Displays contacts in a RecyclerView, binding each row to a ContactForPost along with a localized
 * invite label. Tapping a row's invite button passes that row's contact to the ClickListener given
 * at construction. setContacts replaces the whole list and redraws every row.
 */
package com.lanberex.findnow.ui.contactlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.databinding.ItemContactBinding
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants

class ContactItemAdapter(
    private var contactList: List<ContactForPost>,
    private val listener: ClickListener
) : RecyclerView.Adapter<ContactItemAdapter.ContactItemViewHolder>() {
    class ContactItemViewHolder(private var binding: ItemContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: ContactForPost, listener: ClickListener) {
            binding.contact = contact
            // The label is read from the shared localization map, so if the map is null or lacks
            // the key, null is bound.
            binding.request = Constants.localizationMap?.get(LocalizationConstants.contactsListButtonInvite)
            binding?.buttonSendInvitation?.setOnClickListener {
                // The lambda captures this contact, so each rebind of a recycled holder replaces
                // the previous handler.
                listener.onClick(contact)
            }
        }

        companion object {
            fun create(parent: ViewGroup?): ContactItemViewHolder {
                val binding = ItemContactBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
                return ContactItemViewHolder(binding)
            }
        }
    }

    interface ClickListener {
        fun onClick(item: ContactForPost)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactItemViewHolder {
        return ContactItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: ContactItemViewHolder,
        position: Int
    ) {
        val item = contactList[position]
        holder.bind(item, listener)
    }

    fun setContacts(contactList: List<ContactForPost>) {
        this.contactList = contactList
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

}
