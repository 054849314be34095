/*
 * Binds one follow request row. Delete taps report the request id, the user id and the approval
 * state, while row taps select the item only once it is approved. setItem must come before any
 * click, because followTileItem is lateinit.
 */
package com.lanberex.findnow.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanberex.findnow.databinding.AdapterMyContactsUserItemBinding
import com.lanberex.findnow.model.response.FollowerItem

class MyContactsUserViewHolder(private val binding: AdapterMyContactsUserItemBinding,
                               private val deleteFunction: (requestId:String,userId:String,accept:Boolean) -> Unit,
                               private val selectRequest: (FollowerItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    init {
        binding.holder = this
    }

    private lateinit var followTileItem: FollowerItem
    fun setItem(followerItem: FollowerItem) {
        this.followTileItem = followerItem
        // data binding variable id of the follower item
        binding.setVariable(13, followTileItem)
        binding.executePendingBindings()
    }

    fun deleteFunction(view: View) {
        // Both ids are turned into strings, and isApproved is passed as the accept argument.
        deleteFunction.invoke(followTileItem.requestId.toString(),followTileItem.userId.toString(),followTileItem.isApproved)
    }


    fun selectRequest(view: View) {
        // A tap on an item that is not approved does nothing.
        if (followTileItem.isApproved){
            selectRequest.invoke(followTileItem)
        }
    }
}
