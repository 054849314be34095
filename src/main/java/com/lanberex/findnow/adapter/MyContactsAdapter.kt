/*
 * Shows a contacts list that mixes section titles and user rows, built on BaseRecyclerAdapter,
 * which is given a mutable copy of the items. Each item's type id serves as the RecyclerView view
 * type, and createView maps it back to either a title holder or a user holder. bindView then casts
 * the item's data to the matching model before handing it to that holder. User holders also
 * receive the delete and select callbacks.
 */
package com.lanberex.findnow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.AdapterMyContactsTitleItemBinding
import com.lanberex.findnow.databinding.AdapterMyContactsUserItemBinding
import com.lanberex.findnow.model.adapter.MyContactsListItem
import com.lanberex.findnow.model.adapter.MyContactsTitle
import com.lanberex.findnow.model.response.FollowerItem
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.holder.MyContactsTitleViewHolder
import com.lanberex.findnow.view.holder.MyContactsUserViewHolder

class MyContactsAdapter(
    private val mainActivity: MainActivity,
    private val deleteRequest: (String?, String, Boolean) -> Unit,
    private val select: (FollowerItem) -> Unit,
    mDataSet: List<MyContactsListItem>,

    ) : BaseRecyclerAdapter<RecyclerView.ViewHolder, MyContactsListItem>(mDataSet.toMutableList()) {

    override fun getItemViewType(position: Int): Int {
        // The id must be one that MyContactsType.get can map back, since createView converts the
        // view type with it.
        return getItem(position).type.id
    }

    override fun createView(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater =
            mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Used as a value with no else branch, this when must name every MyContactsType value, so
        // adding a type needs a new branch here.
        return when (MyContactsListItem.MyContactsType.get(viewType)) {
            MyContactsListItem.MyContactsType.TITLE -> {
                val binding: AdapterMyContactsTitleItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.adapter_my_contacts_title_item,
                        view,
                        false
                    )
                MyContactsTitleViewHolder(binding)
            }
            MyContactsListItem.MyContactsType.USER -> {
                val binding: AdapterMyContactsUserItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.adapter_my_contacts_user_item,
                        view,
                        false
                    )
                MyContactsUserViewHolder(binding, deleteRequest, select)
            }
        }
    }

    override fun bindView(view: RecyclerView.ViewHolder, position: Int) {
        var item = getItem(position)

        when (item.type) {
            MyContactsListItem.MyContactsType.TITLE -> {
                // The casts assume an item's data matches its type, MyContactsTitle for TITLE and
                // FollowerItem for USER, and that the holder was built for this position's view
                // type; any mismatch throws ClassCastException.
                val title: MyContactsTitle = item.data as MyContactsTitle
                (view as MyContactsTitleViewHolder).setItem(title)
            }
            MyContactsListItem.MyContactsType.USER -> {
                val item: FollowerItem = item.data as FollowerItem
                (view as MyContactsUserViewHolder).setItem(item)
            }
            else -> {}
        }
    }
}
