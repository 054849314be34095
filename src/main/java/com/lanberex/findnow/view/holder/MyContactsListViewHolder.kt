/*
 * Binds one contact row, sets the send label from a localized static key and reports taps by
 * adapter position, which the callback can use to find the contact.
 */
package com.lanberex.findnow.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.databinding.AdapterMyContactsListItemBinding
import com.lanberex.findnow.model.adapter.ContactsUser
import com.teldetro.aresx.core.helper.localization.AresXLocalization

class MyContactsListViewHolder(private val binding: AdapterMyContactsListItemBinding, private val sendRequest: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.holder = this
    }

    fun setItem(contactsUser: ContactsUser,cacheManager: AresXLocalization) {
        // data binding variable id of the contacts user
        binding.setVariable(1,contactsUser)
        binding.executePendingBindings()
        binding.tvSend.setText(cacheManager.getStaticKeyValue("SCENES_PHONE_BOOK_FOLLOW_REQUEST"))

        // The listener is replaced on every bind. adapterPosition is read at tap time, so it
        // reflects any moves since binding and can be NO_POSITION (-1) once the row is removed.
        binding.tvSend.setOnClickListener {
            sendRequest.invoke(adapterPosition)

        }

    }

}
