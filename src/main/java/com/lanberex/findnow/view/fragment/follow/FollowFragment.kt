/*
 * Shows one tab of the user's follow relationships (followed, followers, follow requests or
 * blocked) as a list, or sends a user without a cached phone to profile creation. The tab index
 * and title come from the fragment arguments. createAdapter fills the list from the cached
 * profile, then followObserver replaces its contents whenever vm.followers emits. Row actions go
 * through confirmation dialogs into sendRequest, which calls the view model and shows the loading
 * indicator. followObserver dismisses that indicator on the next emission.
 */
package com.lanberex.findnow.view.fragment.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.adapter.FollowAdapter
import com.lanberex.findnow.databinding.FragmentFollowBinding
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.response.FollowerItem
import com.lanberex.findnow.model.response.ProfileData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowFragment : Hilt_FollowFragment() {

    private val vm by viewModels<FollowViewModel>()
    private lateinit var binding: FragmentFollowBinding
    private lateinit var followAdapter: FollowAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userPhone = cacheManager.getSyncData("user_phone", "")
        // With no cached phone, the bottom navigation is hidden and the flag is set before
        // navigating away. The view model, binding and observer are then never set up.
        if (userPhone.isEmpty()) {
            mainActivity.binding.btmNavigation.visibility = View.GONE
            mainActivity.isFromFollowFragment = true
            mainActivity.navigationController.navigate(R.id.action_followFragment_to_createProfileFragment)
        } else {
            vm.getUser()
            Utils.changeStatusBarColor(mainActivity, R.color.purple_1f253f)
            this.arguments?.let {
                binding.tvCreateTitle.text = it.getString("title")
                // The index is stored in the view model first and read back at once, so the `!!`
                // cannot fail here.
                vm.index.value = it.getInt("index")
                createAdapter(vm.index.value!!)
            }
            binding.ivBack.setOnClickListener {
                mainActivity.onBackPressed()
            }
            binding.followViewModel = vm
            binding.lifecycleOwner = this
            binding.staticKeys = cacheManager.getStaticKeysSync()
            // The observer is registered after createAdapter because it writes to the lateinit
            // followAdapter. That adapter exists only when arguments were supplied.
            vm.followers.observe(viewLifecycleOwner, followObserver)
        }
    }

    /**
     * A null emission is treated as an empty list, so the adapter is cleared and the empty label
     * is shown.
     */
    private val followObserver = Observer<List<FollowerItem>?> { list ->
        mainActivity.loading.dismiss()
        followAdapter.swapDataSet(list.orEmpty().toMutableList())
        if (!list.isNullOrEmpty())
            binding.tvEmpty.visibility = View.GONE
        else binding.tvEmpty.visibility = View.VISIBLE
    }

    private fun createAdapter(index: Int) {
        // The profile is read synchronously from the cache under the key "user", so this first
        // list reflects cached data rather than a fresh fetch.
        val user =  cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))
        val followedList = user?.followInfo?.followed
        val followerList = user?.followInfo?.follower
        val requestList = user?.followInfo?.followerRequest
        val blockedList = user?.followInfo?.blocked

        val newList = ArrayList<FollowerItem>()
        // Copy the cached list for the selected tab instead of using it directly.
        // 0: followed, 1: followers, 2: follow requests, 3: blocked
        when (index) {
            // A missing cached profile or list, or an index outside 0..3, leaves the list empty.
            0 -> newList.addAll(followedList.orEmpty())
            1 -> newList.addAll(followerList.orEmpty())
            2 -> newList.addAll(requestList.orEmpty())
            3 -> newList.addAll(blockedList.orEmpty())
        }

        // The empty label is set here for the cached list. followObserver sets it again on every
        // later emission.
        if (newList.size > 0)
            binding.tvEmpty.visibility = View.GONE
        else binding.tvEmpty.visibility = View.VISIBLE

        // Callback order: a row tap opens the map, accept sends 0, reject sends 1. The follow
        // dialog confirms unfollow (2) or blocks (4), the unblock dialog sends 5, and the request
        // dialog deletes (3) or blocks (4).
        followAdapter = FollowAdapter(mainActivity, newList, index,
            { openMap(it) },
            { sendRequest(0, it) },
            { sendRequest(1, it) },
            {
                Utils.blockUnFollowDialog(mainActivity, aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_DESCRIPTION"),
                    true, aresXLocalization, {
                        sendRequest(2, it)
                    }, { sendRequest(4, it) })
            },
            {
                Utils.unBlockDialog(mainActivity, aresXLocalization.getStaticKeyValue("SCENES_UNBLOCK_DESCRIPTION"),
                    true, aresXLocalization, {
                        sendRequest(5, it)
                    })
            },
            { requestId, userId ->
                Utils.blockDeleteDialog(mainActivity, aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_DESCRIPTION"),
                    false, aresXLocalization, {
                        // requestId is deleted (3) and userId is blocked (4), so the two ids may differ.
                        sendRequest(3, requestId)
                    }, { sendRequest(4, userId) })
            })
        binding.rvFollow.layoutManager = LinearLayoutManager(mainActivity)
        binding.rvFollow.adapter = followAdapter
    }

    private fun openMap(followerItem: FollowerItem) {
        // The map screen receives the row's name, guid and image under the keys "name", "guid" and
        // "profileImage".
        val bundle = bundleOf("name" to followerItem.name, "guid" to followerItem.guid, "profileImage" to followerItem.image)
        mainActivity.navigationController.navigate(R.id.action_followFragment_to_mapFragment, bundle)
    }

    // 0: accept, 1: reject, 2: unfollow, 3: delete, 4: block, 5: unblock
    fun sendRequest(index: Int, id: String) {
        when (index) {
            0 -> vm.acceptUser(AcceptRejectRequest(id))
            1 -> vm.rejectUser(AcceptRejectRequest(id))
            2 -> vm.unFollow(UnFollowRequest(id))
            3 -> vm.deleteUser(AcceptRejectRequest(id))
            4 -> vm.blockUser(UnFollowRequest(id))
            5 -> vm.unBlockUser(UnFollowRequest(id))
        }
        // The loading indicator is shown after the view model call is dispatched. It stays up
        // until followObserver receives the next followers list.
        mainActivity.loading.show()
    }
}
