/*
 * Shows a list of FollowRequest rows split into two sections, with sticky headers from the
 * barrenechea decoration library. The list holds ordinary entries first and then the last
 * followedRequestListCount entries as a second section. getHeaderId marks where each section
 * starts, and chooseHeaderPosition maps any row to the index of its title in headerList. Row taps
 * are passed to the listener, which gets different calls depending on whether the row has a
 * requestID.
 */
package com.lanberex.findnow.ui.userList

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter

import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.databinding.HeaderPersonBinding
import com.lanberex.findnow.databinding.ItemUserBinding

/*
UserItem adapter with sticky headers
*/
class UserItemAdapter(
    private var userList: List<FollowRequest>,
    private var headerList: List<String>,
    private var followedRequestListCount: Int,
    listenerUserItem: UserItemRecyclerClickListener
) : RecyclerView.Adapter<UserItemAdapter.PersonItemViewHolder>(),
    StickyHeaderAdapter<UserItemAdapter.HeaderViewHolder> {

    private val TAG = UserItemAdapter::class.java.simpleName

    /**
     * Filled once from the constructor argument, so the !! in onBindViewHolder always finds a
     * value.
     */
    private var mListenerUserItem: UserItemRecyclerClickListener? = null

    init {
        mListenerUserItem = listenerUserItem
    }


    // Headers sit at the first item and at the first followed-request item
    override fun getHeaderId(position: Int): Long {
        // The second section starts at size minus count; with 5 rows and a count of 2, headers sit
        // at 0 and 3, and all other rows return -1. A count of 0 puts the boundary at size, which
        // no row reaches.
        if (position == 0 || position == userList.size - followedRequestListCount) {
            return position.toLong()
        }
        return -1
    }


    /**
     * The list and the count must match, because both header methods work out the boundary from
     * them; the full refresh redraws every row and header.
     */
    fun setPersons(
        personList: List<FollowRequest>,
        headerList: List<String>,
        confirmedListCount: Int
    ) {
        this.userList = personList
        this.headerList = headerList

        this.followedRequestListCount = confirmedListCount

        notifyDataSetChanged()
    }

    /**
     * A count of 0 keeps the boundary at size, which is 0 here.
     */
    fun clearData() {
        this.userList = listOf()
        this.headerList = listOf()
        this.followedRequestListCount = 0
        notifyDataSetChanged()
    }

    /**
     * Only the titles change, so the section boundaries stay the same.
     */
    fun updateHeader(headerList: List<String>) {
        this.headerList = headerList
        notifyDataSetChanged()
    }

    class PersonItemViewHolder(
        private var binding: ItemUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            user: FollowRequest,
            listener: UserItemRecyclerClickListener,
            position: Int
        ) {

            // The click handlers below read binding.person when the click happens, so a recycled
            // holder acts on the row it was bound to last.
            binding.person = user

            // Cancel button clicked
            binding.imageButtonCancel.setOnClickListener {
                // A row with no requestID is unfollowed with list type 1, and a row with a
                // requestID is rejected with type 0.
                if (binding.person?.requestID.isNullOrEmpty()) {
                    binding.person?.let { it1 -> listener.onCLickedUnFollow(it1, 1) }
                } else {
                    // Person with a pending request: reject it
                    binding.person?.let { it1 -> listener.onCLickedReject(it1, 0) }
                }
            }

            // Click UserName to go Map and Focus on that person
            binding.textTitleName.setOnClickListener {
                // Only rows without a requestID and with a non-null guID open the map.
                if (binding.person?.requestID.isNullOrEmpty()) {
                    binding.person?.guID?.let { it1 ->
                        listener.onCLickedGoMap(
                            it1,
                            binding.person?.name,
                            binding.person?.image,
                            binding.person?.circle
                        )
                    }
                }
            }

            // Click PhoneNumber to go Map and Focus on that person
            binding.textPhoneNumber.setOnClickListener {
                if (binding.person?.requestID.isNullOrEmpty()) {
                    binding.person?.guID?.let { it1 ->
                        listener.onCLickedGoMap(
                            it1,
                            binding.person?.name,
                            binding.person?.image,
                            binding.person?.circle
                        )
                    }
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup?): PersonItemViewHolder {
                // attachToRoot is false because RecyclerView adds the view itself.
                val binding = ItemUserBinding.inflate(
                    LayoutInflater.from(parent?.context), parent, false
                )
                return PersonItemViewHolder(binding)
            }
        }
    }

    class HeaderViewHolder(private var binding: HeaderPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.listItemSectionText.text = title
        }

        companion object {
            fun create(parent: ViewGroup?): HeaderViewHolder {
                val binding = HeaderPersonBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
                return HeaderViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonItemViewHolder {
        return PersonItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PersonItemViewHolder, position: Int) {
        holder.bind(userList[position], mListenerUserItem!!, position)

    }

    override fun getItemCount(): Int = userList.size

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): HeaderViewHolder {
        return HeaderViewHolder.create(parent)
    }

    override fun onBindHeaderViewHolder(viewholder: HeaderViewHolder?, position: Int) {
        // headerList must not be empty when a header is bound, since index 0 is the fallback.
        viewholder?.bind(headerList[chooseHeaderPosition(position)])!!
    }

    /**
     * With 5 rows, a count of 2 and two titles, positions 3 and 4 give 1 and the others give 0.
     * With only one title every position gives 0.
     */
    fun chooseHeaderPosition (position: Int): Int{
        Logger.d("USERITEMADAPTER: position: $position  followedRequestListCount : $followedRequestListCount  userListSize:  ${userList.size} ")
        try {

            if (userList.size == 0) {

                return 0

            }

            if (followedRequestListCount == 0) {

                return 0

            }

            // Items from the followed-request part use the second header, if there is one
            if (position >= (userList.size-followedRequestListCount) && userList.size > 0 && headerList.size > 0) {
                if (headerList.size > 1) {
                    return 1
                }
                return 0
            }

            return 0

        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }

    }
}
