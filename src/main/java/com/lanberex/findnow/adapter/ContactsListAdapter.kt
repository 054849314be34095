/*
 * Binds a list of ContactsUser entries into contact rows. Each row is inflated from
 * adapter_my_contacts_list_item through data binding. Each holder gets the shared sendRequest
 * callback to invoke with an Int. At bind time it receives its item together with the cacheManager
 * localization object.
 */
package com.lanberex.findnow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.AdapterMyContactsListItemBinding
import com.lanberex.findnow.model.adapter.ContactsUser
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.holder.MyContactsListViewHolder
import com.teldetro.aresx.core.helper.localization.AresXLocalization

class ContactsListAdapter(private val mainActivity: MainActivity,
                          private val sendRequest: (Int) -> Unit,
                          mDataSet: MutableList<ContactsUser>,var cacheManager:AresXLocalization
) : BaseRecyclerAdapter<MyContactsListViewHolder, ContactsUser>(mDataSet) {

    override fun createView(view: ViewGroup, viewType: Int): MyContactsListViewHolder {
        // Uses the MainActivity's inflater and passes the parent only for layout params, since
        // attachToRoot is false and RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<AdapterMyContactsListItemBinding>(
            mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.adapter_my_contacts_list_item,
            view,
            false
        )
        return MyContactsListViewHolder(binding, sendRequest)
    }

    override fun bindView(view: MyContactsListViewHolder, position: Int) {
        // getItem throws if position is beyond the current list size.
        view.setItem(getItem(position), cacheManager)
    }
}
