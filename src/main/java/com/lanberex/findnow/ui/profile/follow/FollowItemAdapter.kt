/*
 * Shows a list of FollowRequest rows in a RecyclerView and passes taps on each row to a
 * FollowItemRecyclerClickListener. The adapter holds the list, one confirm-visibility flag shared
 * by all rows, and a list type. onCreateViewHolder inflates a bound row. onBindViewHolder hands
 * that row its request, the flag, the type and the listener. The list type set at construction
 * decides what the name and reject taps do, while setFollows can later swap only the list and the
 * flag.
 */
package com.lanberex.findnow.ui.profile.follow

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.databinding.ItemFollowBinding

/**
 * listType cannot change after construction; setFollows updates only the list and the confirm
 * flag.
 */
class FollowItemAdapter(
    private var folllowList: List<FollowRequest>,
    private var isConfirmVisible: Boolean
    ,private var listType : Int //0 rejects, 1 opens the map, 2 follows
    ,listenerFollowItem : FollowItemRecyclerClickListener) :
    RecyclerView.Adapter<FollowItemAdapter.FollowItemViewHolder>(){


    private var mListenerFollowItem: FollowItemRecyclerClickListener? = null
    private var mListType : Int? = null
    init {
        mListenerFollowItem = listenerFollowItem
        mListType = listType
    }

    /**
     * Replaces the whole list and redraws every row, because notifyDataSetChanged reports no
     * per-item changes.
     */
    fun setFollows(folllowList: List<FollowRequest>, isConfirmVisible: Boolean) {
        this.folllowList = folllowList
        this.isConfirmVisible = isConfirmVisible
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: FollowItemViewHolder, position: Int) {
        // RecyclerView passes positions from 0 to getItemCount minus one, so the index stays
        // within the current list.
        val currentFollow = folllowList[position]
        holder.bind(  currentFollow
            ,isConfirmVisible,listType,position , mListenerFollowItem!!
           )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowItemViewHolder {
        return FollowItemViewHolder.create(parent)
    }

    override fun getItemCount() = folllowList.size

    class FollowItemViewHolder(private var binding: ItemFollowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Click listeners are set again on every bind, so a recycled row never keeps the previous
         * request's handlers.
         */
        fun bind(  followUser: FollowRequest
                   , isConfirmVisible: Boolean
                   , listType: Int
                   , position : Int
                   , listenerFollowItem :FollowItemRecyclerClickListener) {
            binding.request = followUser
            binding.confirmVisibility = isConfirmVisible

            binding.imageButtonConfirm.setOnClickListener {
                listenerFollowItem.onCLickedConfirm(followUser)
            }
            binding.textTitleName.setOnClickListener {
                // Name tap: type 1 opens the map for this user, type 2 follows them, and any other
                // type, including 0, does nothing.
                when(listType){
                    1 -> {
                        Logger.d( " FollowITemAdapter IMAGE URL: "+followUser.image)
                        var guid = followUser.guID
                        // The map callback fires only when guID is non-null; name, image and
                        // circle are passed as they are and may be null.
                        guid?.let { listenerFollowItem!!.onCLickedGoMap(guid,followUser.name,followUser.image,followUser.circle) }
                    }
                    2 -> listenerFollowItem.onCLickedFollow(followUser)
                }
            }
             binding.imageButtonReject.setOnClickListener {
                 // Reject tap: types 1 and 2 unfollow, and type 0 rejects. The type is forwarded
                 // so the listener can tell which list the tap came from, and other values ignore
                 // the tap.
                 when(listType) {
                     1 -> listenerFollowItem.onCLickedUnFollow(followUser , listType)
                     2 -> listenerFollowItem.onCLickedUnFollow(followUser , listType)
                     0 -> listenerFollowItem.onCLickedReject(followUser , listType)
                 }
             }
            Logger.d("Confirm Visibility : "+isConfirmVisible)
        }

        companion object{
            fun create(parent: ViewGroup?): FollowItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent?.context)
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // still passed so its layout params apply.
                val binding = ItemFollowBinding.inflate(layoutInflater, parent, false)
                return FollowItemViewHolder(binding)
            }
        }
    }

}
