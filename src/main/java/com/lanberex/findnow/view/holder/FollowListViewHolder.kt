/*
 * Binds one follower row and turns its button clicks into callbacks that carry request or user ids
 * as strings. The index, fixed at construction, decides what the reject button does and whether
 * the map can open. setItem must run before any click handler, because followTileItem is lateinit.
 */
package com.lanberex.findnow.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.databinding.AdapterFollowListItemBinding
import com.lanberex.findnow.model.response.FollowerItem

class FollowListViewHolder(private val binding: AdapterFollowListItemBinding,
                           val index: Int,
                           private val accept: (String) -> Unit,
                           private val reject: (String) -> Unit,
                           private val unFollow: (String) -> Unit,
                           private val unBlock: (String) -> Unit,
                           private val delete: (String, String) -> Unit,
                           private val openMap: (FollowerItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {


    init {
        // Gives the layout a reference to this holder, so its click expressions call the methods
        // below.
        binding.holder = this
    }

    private lateinit var followTileItem: FollowerItem
    fun setItem(followerItem: FollowerItem) {
        this.followTileItem = followerItem
        // data binding variable id of the follower item
        binding.setVariable(13, followTileItem)
        binding.executePendingBindings()
    }

    fun acceptFollower(view: View) {
        accept.invoke(followTileItem.requestId.toString())
    }

    fun rejectFollower(view: View) {
        // For example, index 0 unfollows by userId, 2 rejects by requestId and 3 unblocks by
        // userId. Index 1 or any other value deletes with both ids.
        when (index) {
            0 -> unFollow.invoke(followTileItem.userId.toString())
            2 -> reject.invoke(followTileItem.requestId.toString())
            3 -> unBlock.invoke(followTileItem.userId.toString())
            else -> delete.invoke(followTileItem.requestId.toString(),
                    followTileItem.userId.toString())
        }
    }

    fun openMap(view: View) {
        // Only index 0 opens the map; every other index ignores the click.
        if (index == 0)
            openMap.invoke(followTileItem)
    }
}
