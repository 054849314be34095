/*
 * Shows the signed-in user's followed contacts and pending follow requests for one circle at a
 * time, filtered by the search field, after routing users with no cached profile or phone to
 * profile setup. The list is always rebuilt by updateAdapter from the cached "user" ProfileData,
 * and currentCircle, set by the tabs, picks which entries count. A rebuild runs on first load, on
 * each edit of the search text, on tab selection, on a profile refresh and on a successful delete.
 * initializeTabs must run before showDialog or onTabSelected, because they use tabLayout.
 * contactsAdapter must exist before any rebuild.
 */
package com.lanberex.findnow.view.fragment.contacts

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.adapter.MyContactsAdapter
import com.lanberex.findnow.databinding.FragmentContactsBinding
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.adapter.MyContactsListItem
import com.lanberex.findnow.model.adapter.MyContactsTitle
import com.lanberex.findnow.model.request.AcceptRejectRequest
import com.lanberex.findnow.model.request.UnFollowRequest
import com.lanberex.findnow.model.response.FollowerItem
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SearchPhoneErrorResponse
import dagger.hilt.android.AndroidEntryPoint

/**
 * Observers below are registered with the fragment as owner, so they outlive this fragment's view.
 * Keeping each one in a field means a repeat observe() with the same owner is ignored rather than
 * adding a duplicate.
 */
@AndroidEntryPoint
class ContactsFragment : Hilt_ContactsFragment(), TabLayout.OnTabSelectedListener {

    val vm by viewModels<ContactsViewModel>()
    private lateinit var binding: FragmentContactsBinding
    private lateinit var contactsAdapter: MyContactsAdapter
    private lateinit var tabLayout: TabLayout
    /**
     * Last text typed in the search field, reused when a tab change or an observer rebuilds the
     * list.
     */
    private var searchText = ""

    // 2 = circle tab, 1 = family tab
    private var currentCircle = 2

    /**
     * Only a true emission dismisses the loading dialog and rebuilds the list with the current
     * filter; false is ignored.
     */
    private val deleteRequestObserver = Observer<Boolean> {
        if (it) {
            mainActivity.loading.dismiss()
            updateAdapter(searchText)
        }
    }

    /**
     * Loading is hidden first either way. A result carrying an invitation link opens the
     * invitation screen with link, number and circle type; with no result, the message is shown as
     * an error dialog through its localized value.
     */
    private val searchErrorObserver = Observer<SearchPhoneErrorResponse> {
        mainActivity.hideLoading()
        it.result?.let { result ->
            mainActivity.navigationController.navigate(
                R.id.action_searchFragment_to_invitationFragment, bundleOf(
                    "link" to result.invitationUrl,
                    "number" to result.phoneNumber,
                    "circleType" to vm.circleType.value
                )
            )
        } ?: Utils.errorDialog(
            mainActivity,
            aresXLocalization.getStaticKeyValue(it.message)
        )
    }

    /**
     * The emitted value is not used: updateAdapter rereads the cached "user" object instead.
     */
    private val profileDataObserver = Observer<ProfileData> {
        updateAdapter(searchText)
    }

    /**
     * Only a true emission leaves for profile creation.
     */
    private val logoutObserver = Observer<Boolean> {
        if (it) {
            mainActivity.navigationController.navigate(R.id.createProfileFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment manager adds it to the container
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contacts,
            container,
            false
        )
        // Replaced later with viewLifecycleOwner, but only on the path where the profile is
        // complete.
        binding.lifecycleOwner = this
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values come from the synchronous cache; the profile is rebuilt through Gson with a
        // ProfileData type token and falls back to null.
        val userPhone = cacheManager.getSyncData("user_phone", "")
        val profile = cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))

        binding.staticKeys = cacheManager.getStaticKeysSync()

        // Order matters: a missing profile or empty phone goes to profile creation with the bottom
        // bar hidden. A present but empty name goes to the new-profile screen; a null name does
        // not match and falls through to the list setup.
        if (profile == null || userPhone.isEmpty()) {
            mainActivity.binding.btmNavigation.visibility = View.GONE
            mainActivity.navigationController.navigate(R.id.action_contactsFragment_to_createProfileFragment)
        } else if (profile.profile?.name?.isEmpty() == true) {
            mainActivity.navigationController.navigate(R.id.action_contactsFragment_to_newProfileFragment)
        } else {
            // Runs before the adapter and the first updateAdapter so that tabLayout and
            // currentCircle are ready.
            initializeTabs()
            // The first callback receives requestId, userId and isApproved from an entry. Followed
            // entries offer unfollow or block, and pending requests offer deleting the request or
            // block. The second callback opens the map with the contact's name, guid and image.
            contactsAdapter = MyContactsAdapter(mainActivity,
                { requestId, userId, isApproved ->
                    if (isApproved) {
                        Utils.blockUnFollowDialog(
                            mainActivity,
                            aresXLocalization.getStaticKeyValue(
                                "SCENES_FOLLOW_DESCRIPTION"
                            ),
                            true,
                            aresXLocalization,
                            {
                                vm.unFollow(UnFollowRequest(userId))
                            },
                            {
                                vm.blockUser(UnFollowRequest(userId))
                            }
                        )
                    } else {
                        Utils.blockDeleteDialog(
                            mainActivity,
                            aresXLocalization.getStaticKeyValue(
                                "SCENES_FOLLOW_DESCRIPTION"
                            ),
                            true,
                            aresXLocalization, {
                                vm.deleteRequest(AcceptRejectRequest(requestId))
                            }, {
                                vm.blockUser(UnFollowRequest(userId))
                            }
                        )
                    }
                }, {
                    val bundle = bundleOf(
                        "name" to it.name,
                        "guid" to it.guid,
                        "profileImage" to it.image
                    )
                    mainActivity.navigationController.navigate(R.id.action_contactsFragment_to_mapFragment, bundle)
                }, arrayListOf()
            )

            binding.rvContacts.layoutManager = LinearLayoutManager(mainActivity)
            binding.rvContacts.adapter = contactsAdapter

            // An empty filter shows every entry of the current circle.
            updateAdapter("")

            binding.edtContactName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Every edit rebuilds the whole list from the cache rather than filtering the
                // adapter's current items.
                override fun afterTextChanged(s: Editable?) {
                    searchText = s.toString()
                    updateAdapter(searchText)
                }

            })

            binding.ivEdit.setOnClickListener {
                showDialog()
            }

            binding.ivClose.setOnClickListener {
                with(Utils) { binding.edtContactName.clearText() }
            }

            // Data binding now follows the view's lifecycle for the viewModel bound below.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = vm

            vm.isDeleteSuccess.observe(this, deleteRequestObserver)
            vm.followInfo.observe(this, profileDataObserver)
            vm.logout.observe(this, logoutObserver)
            // The fetched profile is expected back through followInfo, whose observer rebuilds the
            // list.
            vm.getProfile()
        }
        // Registered on both paths, unlike the observers above.
        vm.searchPhoneErrorResponse.observe(this, searchErrorObserver)
        // Only switches isJustFamily on; nothing here sets it back to false.
        FindNowConstants.settings?.let {
            if (it.justFamilyCircle == true) {
                vm.isJustFamily.value = true
            }
        }
    }


    /**
     * Renames the selected tab and stores the label under the cache key that initializeTabs reads.
     * With justFamilyCircle only the family tab exists, so any rename goes to "my_contacts_tab_2".
     * Otherwise position 0 maps to "my_contacts_tab_1" and position 1 to "my_contacts_tab_2".
     */
    private fun showDialog() {
        val text = tabLayout.getTabAt(tabLayout.selectedTabPosition)?.text
        Utils.createTabEditDialog(mainActivity, text, aresXLocalization) {
            tabLayout.getTabAt(tabLayout.selectedTabPosition)?.text = it
            FindNowConstants.settings?.let { settings ->
                if (settings.justFamilyCircle == true) {
                    cacheManager.putSyncData("my_contacts_tab_2", it)
                } else {
                    when (tabLayout.selectedTabPosition) {
                        0 -> cacheManager.putSyncData("my_contacts_tab_1", it)
                        1 -> cacheManager.putSyncData("my_contacts_tab_2", it)
                    }
                }
            } ?: run {
                when (tabLayout.selectedTabPosition) {
                    0 -> cacheManager.putSyncData("my_contacts_tab_1", it)
                    1 -> cacheManager.putSyncData("my_contacts_tab_2", it)
                }
            }
        }.show()
    }

    /**
     * Labels come from the cache, fall back to localized defaults and are uppercased. With
     * justFamilyCircle true, the circle tab is skipped and currentCircle becomes 1, so the family
     * tab sits at position 0. The listener is registered after the tabs are added, so the first
     * tab's initial selection is not reported to onTabSelected and currentCircle keeps its set
     * value.
     */
    private fun initializeTabs() {
        tabLayout = binding.tabMyContacts
        val circle =
            cacheManager.getSyncData(
                "my_contacts_tab_1",
                aresXLocalization.getStaticKeyValue("SCENES_CONTACTS_CIRCLE_LABEL")
            )
                ?.uppercase()
        val family =
            cacheManager.getSyncData(
                "my_contacts_tab_2",
                aresXLocalization.getStaticKeyValue("SCENES_CONTACTS_FAMILY_LABEL")
            )
                ?.uppercase()
        FindNowConstants.settings?.let {
            if (it.justFamilyCircle == true) currentCircle = 1
            if (it.justFamilyCircle != true) {
                tabLayout.addTab(tabLayout.newTab().setText(circle))
            }
        } ?: tabLayout.addTab(tabLayout.newTab().setText(circle))

        tabLayout.addTab(tabLayout.newTab().setText(family))
        tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Returns early, leaving the adapter untouched, when no profile is cached. Otherwise it builds
     * a followed section and then a requests section.
     */
    private fun updateAdapter(userName: String) {

        val user = cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java))
            ?: return
        val followers = user.followInfo?.followed
        val approvedRequests = user.followInfo?.followedRequest
        val adapterList = arrayListOf<MyContactsListItem>()

        val followerTitle =
            MyContactsListItem(
                MyContactsTitle(
                    titleName = aresXLocalization.getStaticKeyValue(
                        "SCENES_CONTACTS_FOLLOWED_USERS"
                    )
                )
            )

        // The forEach plus flag runs the title and updateFollowers once, and only if at least one
        // entry belongs to currentCircle. The name filter is applied later, so a search of "zz"
        // with one circle-2 follower still adds the title alone.
        var isTitleAdded = false
        followers?.filter { item ->
            item.circle == currentCircle
        }
            ?.forEach {
                if (!isTitleAdded) {
                    adapterList.add(followerTitle)
                    updateFollowers(
                        followers,
                        userName,
                        adapterList,
                        true
                    )
                    isTitleAdded = true
                }
            }

        val unApprovedTitle =
            MyContactsListItem(
                MyContactsTitle(
                    aresXLocalization.getStaticKeyValue(
                        "SCENES_CONTACTS_REQUESTS"
                    )
                )
            )

        var isApprovedTitleAdded = false
        // Entries from followedRequest are listed under the requests title and marked isApproved =
        // false.
        approvedRequests?.filter { item ->
            item.circle == currentCircle
        }
            ?.forEach {
                if (!isApprovedTitleAdded) {
                    adapterList.add(unApprovedTitle)
                    updateFollowers(
                        approvedRequests,
                        userName,
                        adapterList,
                        false
                    )
                    isApprovedTitleAdded = true
                }
            }

        // A list holding only a section title still counts as non-empty and hides the empty view.
        if (adapterList.size > 0) {
            binding.llEmptyRoot.visibility = View.INVISIBLE
        } else {
            binding.llEmptyRoot.visibility = View.VISIBLE
        }

        contactsAdapter.swapDataSet(adapterList)
    }

    /**
     * Appends entries of currentCircle whose name contains userName case-insensitively. For
     * example, "Anna" with search "an" compares "ANNA" to "AN" and is added. The isApproved flag
     * is written onto the FollowerItem itself, and the adapter callback passes it back to choose
     * the dialog.
     */
    private fun updateFollowers(
        list: List<FollowerItem>,
        userName: String,
        adapterList: ArrayList<MyContactsListItem>,
        isApproved: Boolean
    ) {
        for (i in 0 until list.size) {
            try {
                if (list[i].circle == currentCircle) {
                    val isContainName = list[i].name.uppercase()
                        .contains(
                            userName.uppercase()
                        )

                    if (isContainName || userName == "") {
                        list[i].isApproved = isApproved
                        val item = MyContactsListItem(
                            list[i]
                        )
                        adapterList.add(item)
                    }
                }
            } catch (e: Exception) {
                // entries that fail here are skipped
            }

        }
    }

    /**
     * With justFamilyCircle the single tab always means circle 1. Otherwise position 0 gives 2 and
     * any other position gives 1. The list is then rebuilt with the current search text.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        FindNowConstants.settings?.let {
            currentCircle = if (it.justFamilyCircle == true) {
                1
            } else {

                if (tabLayout.selectedTabPosition == 0) {
                    2
                } else {
                    1
                }
            }
        } ?: run {
            currentCircle = if (tabLayout.selectedTabPosition == 0)
                2 else 1
        }

        updateAdapter(searchText)
    }

    /**
     * Only selection changes affect the list; unselect and reselect do nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
