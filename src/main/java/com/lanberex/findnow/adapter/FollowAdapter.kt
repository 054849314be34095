/*
 * Binds FollowerItem entries into follow-list rows inflated from adapter_follow_list_item. The
 * adapter holds no action logic itself. The fixed index and the openMap, accept, reject, unFollow,
 * unBlock and delete callbacks pass unchanged to every FollowListViewHolder it creates. Binding
 * only hands each holder its item.
 */
package com.lanberex.findnow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.AdapterFollowListItemBinding
import com.lanberex.findnow.model.response.FollowerItem
import com.lanberex.findnow.view.activity.main.MainActivity
import com.lanberex.findnow.view.holder.FollowListViewHolder

class FollowAdapter(private val mainActivity: MainActivity,
                   mDataSet: MutableList<FollowerItem>,
                   private val index: Int, private val openMap: (FollowerItem) -> Unit, private val accept: (String) -> Unit,
                   private val reject: (String) -> Unit, private val unFollow: (String) -> Unit,
                   private val unBlock: (String) -> Unit,
                   private val delete: (String, String) -> Unit,
) : BaseRecyclerAdapter<FollowListViewHolder, FollowerItem>(mDataSet) {

    override fun createView(view: ViewGroup, viewType: Int): FollowListViewHolder {
        val binding = DataBindingUtil.inflate<AdapterFollowListItemBinding>(
            mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.adapter_follow_list_item,
            view,
            false
        )
        // Arguments are positional, so openMap goes last here though it is the first callback in
        // the constructor; any change to either signature must keep this order matched.
        return FollowListViewHolder(binding, index, accept, reject, unFollow, unBlock, delete, openMap)
    }

    override fun bindView(view: FollowListViewHolder, position: Int) {
        view.setItem(getItem(position))
    }
}
