/*
 * Shows the user's followed people and follow requests in a sticky-header list, split into circle
 * tabs ("friendship", and "family" unless Constants.isDeeplinkForAdjust is set), with search
 * filtering, pull-to-refresh, renaming of circle titles and per-person actions. onActivityCreated
 * binds the view model, registers the LiveData observers, builds the tabs and adapter, and then
 * fetches follows. The view model's lists and events drive setAdapterList, which keeps only items
 * whose circle matches viewModel.circle and refreshes the header cache. adapter and decor are
 * lateinit and only set by setAdapter, so it must run before anything calls setAdapterList. Each
 * onResume swaps in a new layout listener that hides the bottom bar while the keyboard is open.
 */
package com.lanberex.findnow.ui.userList

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.databinding.FragmentUserListBinding
import com.lanberex.findnow.extentions.replaceFragment
import com.lanberex.findnow.ui.commonpremium.CommonPremiumActivity
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.map.MapFragment
import com.lanberex.findnow.ui.profile.showcreate.ShowCreateProfileActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment that receives the row callbacks from UserItemAdapter (map, reject, unfollow) and turns
 * them into navigation or view model calls.
 */
class UserListFragment : BaseFragment(), UserItemRecyclerClickListener {

    private val binding: FragmentUserListBinding by inflate(R.layout.fragment_user_list)
    private val TAG = UserListFragment::class.java.simpleName
    /**
     * Built from the adapter in setAdapter and reused, and setAdapterList clears its header cache
     * after each data swap.
     */
    private lateinit var decor: StickyHeaderDecoration
    /**
     * Lazy, so the Koin lookup happens on first use, which is in onActivityCreated.
     */
    val viewModel by lazy { getViewModel<UserListViewModel>() }
    /**
     * Replaced in setAdapter, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserItemAdapter
    /**
     * Kept so that listenKeyboard can remove the previous listener before adding a new one,
     * because onResume can run many times.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated by the inflate delegate, and only its root is returned here.
        return binding.root
    }

    /**
     * index is the selected tab position: 0 saves under searchFriendship and 1 under searchFamily.
     * Any other value saves nothing, but the dialog still closes and the fragment is still
     * rebuilt.
     */
    fun showChangeCircleNameAlert(name: String?, index: Int) {
        val inflater = LayoutInflater.from(activity)
        val mDialogView = inflater.inflate(R.layout.alert_edit_circle_name, null)
        val mAlertDialog = AlertDialog.Builder(activity)
            .setView(mDialogView)
            .show()
        // Focus plus SOFT_INPUT_STATE_ALWAYS_VISIBLE opens the keyboard as soon as the dialog
        // shows.
        mAlertDialog.findViewById<EditText>(R.id.edit_name).requestFocus()
        val window = mAlertDialog.window
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        mDialogView.findViewById<EditText>(R.id.edit_name).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                val okButton: Button = mAlertDialog.findViewById(R.id.btn_save)
                // Save is clickable only while the trimmed text is non-empty; for example "  "
                // disables it and " Team" enables it.
                okButton.isClickable = mDialogView.findViewById<EditText>(R.id.edit_name).text.toString().trim().isNotEmpty()
            }
        })

        mDialogView.findViewById<EditText>(R.id.edit_name).run {
            // Clearing and then appending leaves the cursor after the current name, and each
            // change runs the watcher above.
            setText("")
            append(name)
        }

        // The label comes from the localization map, so it is null when the map or the key is
        // missing.
        mDialogView.findViewById<Button>(R.id.btn_save).text = Constants.localizationMap?.get(LocalizationConstants.profileCreateButtonSave)

        mDialogView.findViewById<Button>(R.id.btn_save).setOnClickListener {
            try {
                if (index == 0){
                    // Blank input is skipped, so an empty title is never stored, and the untrimmed
                    // text is what gets saved.
                    if (mDialogView.findViewById<EditText>(R.id.edit_name).text.toString().trim().isNotEmpty()){
                        LocalizationConstants.setPrivateText(LocalizationConstants.searchFriendship, mDialogView.findViewById<EditText>(R.id.edit_name).text.toString(), activity as MainActivity)
                    }
                }
                if (index == 1){
                    if (mDialogView.findViewById<EditText>(R.id.edit_name).text.toString().trim().isNotEmpty()){
                        LocalizationConstants.setPrivateText(LocalizationConstants.searchFamily, mDialogView.findViewById<EditText>(R.id.edit_name).text.toString(), activity as MainActivity)
                    }
                }
            }catch (e: TypeCastException){

            }catch (e: NullPointerException){

            }
            // Replacing this fragment with a new instance builds the tabs again from scratch, so
            // their titles are read once more.
            mAlertDialog.dismiss()
            (activity as AppCompatActivity).replaceFragment(R.id.container_fragment, newInstance(), "USER_LIST_FRAGMENT", true)

        }

    }

    /**
     * Observers are registered before the first fetch at the end, so the response is caught by the
     * apiResponse observer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewmodel = viewModel
        observe()
        // Matches tab 0, which is added first and is therefore selected at start.
        viewModel.setCircle("friendship")

        binding.imagebuttonClear.setOnClickListener {
            binding.searchBar.setText("")
        }

        binding.imgBack.setOnClickListener { activity?.onBackPressed() }

        binding.imgEdit.setOnClickListener {
            // The current tab chooses which localized title is offered for editing, and the
            // position is passed on as the index.
            when (binding.tabLayout.selectedTabPosition) {
                0 -> showChangeCircleNameAlert(Constants.localizationMap?.get(LocalizationConstants.searchFriendship), binding.tabLayout.selectedTabPosition)
                1 -> showChangeCircleNameAlert(Constants.localizationMap?.get(LocalizationConstants.searchFamily), binding.tabLayout.selectedTabPosition)
            }
        }

        binding.swipeRefrehLayout.setOnRefreshListener {
            binding.swipeRefrehLayout.isRefreshing = true
            // The refresh spinner is turned on first, and the fetch only runs when checkInternet
            // reports a connection.
            if (checkInternet()) {
                viewModel.getFollows()
            }
        }

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Constants.localizationMap?.get(LocalizationConstants.searchFriendship)))
        // Without the family tab only position 0 exists, so the else branch below and index 1 in
        // the rename dialog are never reached.
        if (!Constants.isDeeplinkForAdjust) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(Constants.localizationMap?.get(LocalizationConstants.searchFamily)))
        }

        // The header list is built inside setAdapter before the adapter is created from it.
        viewModel.setUserListScreenModel()
        setAdapter()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 maps to "friendship" and any other position to "family", and each
                // also sends an analytics event named for the tab.
                if (tab.position == 0) {
                    FirebaseEventSender.sendSingle(
                        "contact_friend_tab",
                        activity as MainActivity
                    )
                    viewModel.setCircle("friendship")
                } else {
                    FirebaseEventSender.sendSingle(
                        "contact_family_tab",
                        activity as MainActivity
                    )
                    viewModel.setCircle("family")
                }
                // The current search text is filtered again against the new circle, and the
                // headers are rebuilt to match.
                viewModel.filterList(binding.searchBar.text.toString())
                viewModel.setHeaderList()
                if (viewModel.filteredFollowedList.value != null) {
                    val followedRequestList = viewModel.filteredFollowedRequestList.value
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        if (checkInternet())
            viewModel.getFollows()
    }

     /**
      * The adapter starts from the view model's full followed list, its header list and the number
      * of follow requests, and the decoration reads headers from that same adapter.
      */
     fun setAdapter() {
        viewModel.setHeaderList()
        binding.recyclerviewPerson.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
        }
            adapter = UserItemAdapter(viewModel.followedList,viewModel.headerList, viewModel.followedRequestList.size, this)
            decor = StickyHeaderDecoration(adapter)
            setHasOptionsMenu(true)
            binding.recyclerviewPerson.adapter = adapter
            binding.recyclerviewPerson.addItemDecoration(decor)
    }

     /**
      * Both lists are cut down to the current circle; for example, with circle "family" an item
      * with circle "friendship" is dropped, and one with a null circle in userList is dropped too.
      */
     fun setAdapterList(userList: List<FollowRequest>, confirmedList: List<FollowRequest>) {
        adapter.clearData()
        viewModel.setHeaderList()
            // Precondition: every confirmed item's circle is non-null (user items without one are left
            // out). The match is a substring test against viewModel.circle; only the confirmed count is passed.
            adapter.setPersons(userList.filter { it.circle?.contains(viewModel.circle) == true }, viewModel.headerList, confirmedList.filter { it.circle!!.contains(viewModel.circle) }.size)
        // Without this, the decoration would keep drawing headers cached for the previous data.
        decor.clearHeaderCache()

    }



    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and resume with the next view.
     */
    fun observe() {
        viewModel.isProStatusChanged.observe(viewLifecycleOwner, Observer {
            Logger.d("${TAG}isProStatusChanged")
            // A change in pro status always opens the premium screen with type 0.
            goPremiumActivity(0)
        })
        viewModel.userListScreenModel.observe(viewLifecycleOwner, Observer { userListScreenStrings ->
            binding.userListScreenModel = userListScreenStrings
        })

        // Null loading states are ignored, so the binding keeps its last value.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                binding.isLoading = it
            }
        })

        viewModel.apiError.observe(viewLifecycleOwner, Observer { apiError ->
            apiError?.let {

                // The server's message is shown, and the button is added only when a localized
                // label exists.
                showAlertDialog {
                    setMessage(it.errorMessage)
                    Constants.localizationMap?.get(LocalizationConstants.alertContactUSButtonError)?.let {
                        positiveButton(this, it) { }
                    }
                }
            }
        })

        viewModel.apiFailure.observe(viewLifecycleOwner, Observer { apiFailure ->
            apiFailure?.let {

                // Failures show the generic localized error title instead of a server message.
                showAlertDialog {
                    setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
                    Constants.localizationMap?.get(LocalizationConstants.alertContactUSButtonError)?.let {
                        positiveButton(this, it) { }
                    }
                }
            }
        })

        viewModel.apiResponse.observe(viewLifecycleOwner, Observer {
            // The adapter is rebuilt from the full lists first, then "empty" is set only when both
            // lists have zero items, and then the search filter runs again.
            setAdapterList(viewModel.followedList, viewModel.followedRequestList)
            binding.isListEmpty = viewModel.followedList.size + viewModel.followedRequestList.size == 0
            viewModel.filterList(binding.searchBar.text.toString())
        })

        viewModel.filteredFollowedList.observe(viewLifecycleOwner, Observer { followedList ->
            if (followedList != null && viewModel.filteredFollowedRequestList.value != null) {
                val followedRequestList = viewModel.filteredFollowedRequestList.value!!
                setAdapterList(followedList, followedRequestList)
            }
        })

        viewModel.filteredFollowedRequestList.observe(viewLifecycleOwner, Observer { followedRequestList ->
            if (followedRequestList != null && viewModel.filteredFollowedList.value != null) {
                val followedList = viewModel.filteredFollowedList.value!!
                setAdapterList(followedList, followedRequestList)
            }
        })
        viewModel.shouldGoPremiumActivity.observe(viewLifecycleOwner, Observer {
        })
        // A value already held from before this view was created is not replayed.
        var skipHeldValue = viewModel.shouldGoShowCreateProfileActivity.value != null
        viewModel.shouldGoShowCreateProfileActivity.observe(viewLifecycleOwner, Observer {
            if (skipHeldValue) { skipHeldValue = false; return@Observer }
            goShowCreateProfileActivity()
        })
        viewModel.shouldSetViews.observe(viewLifecycleOwner, Observer {
            // Rebuilds from the unfiltered lists, ignoring any active search text.
            setAdapterList(viewModel.followedList, viewModel.followedRequestList)
        })


    }

    override fun onCLickedGoMap(guId: String, name: String?, imageUrl: String?, circle: String?) {
        // The profile image is converted first, and when no bitmap comes back the default marker
        // resource is used instead.
        convertAndSaveProfileImageAsBitmap(false, imageUrl) { bitmap ->
            when (bitmap) {
                null -> {
                    val bitmapDefault = BitmapFactory.decodeResource(
                        resources,
                        R.mipmap.ic_map_marker_other
                    )
                    saveBitmapAndGo(bitmapDefault, guId, name)
                }
                else -> {
                    saveBitmapAndGo(bitmap, guId, name)
                }
            }
        }

    }

    private fun saveBitmapAndGo(bitmap: Bitmap, guId: String, name: String?) {
        // The bitmap is passed through the shared Constants.friendImageAsBitmap field, and only
        // guId and name go to MapFragment.newInstance.
        Constants.friendImageAsBitmap = bitmap
        (activity as? AppCompatActivity)?.replaceFragment(
            R.id.container_fragment,
            MapFragment.newInstance(guId, name),
            "MAP_FRAGMENT",
            true
        )
    }


    /**
     * Reject and unfollow open the same dialog, and listType decides which action the positive
     * button runs.
     */
    override fun onCLickedReject(followRequest: FollowRequest, listType: Int) {
        showFollowActionDialog(followRequest, listType)
    }

    override fun onCLickedUnFollow(followRequest: FollowRequest, listType: Int) {
        showFollowActionDialog(followRequest, listType)
    }

    /**
     * setActionInfo must come first, since the button labels and the follower and followed ids are
     * read from the view model afterwards. listType 0 rejects the request and anything else
     * deletes the follow. Neutral only closes the dialog, and negative blocks the user when userID
     * is non-null. Every network action first checks for a connection.
     */
    fun showFollowActionDialog(followRequest: FollowRequest, listType: Int) {
        viewModel.setActionInfo(followRequest, listType)
        showAlertDialog {
            setMessage(Constants.localizationMap?.get(LocalizationConstants.followerInfoPromptTitle))
            if (listType == 0) {
                positiveButton(this, viewModel.positiveBtnMessage) {
                    if (checkInternet()) {
                        viewModel.onCLickedReject(followRequest)
                    }
                }
            } else {
                positiveButton(this, viewModel.positiveBtnMessage) {
                    if (checkInternet()) {
                        viewModel.onCLickedDelete(viewModel.followerUserId, viewModel.followedUserId)
                    }
                }
            }
            neutralButton(this, viewModel.neutralBtnMessage) {}
            negativeButton(this, viewModel.negativeBtnMessage) {
                if (checkInternet()) {
                    followRequest.userID?.let { viewModel.onBlockCLicked(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Swaps the keyboard listener before the list state is refreshed, the keyboard is hidden
        // and the search filter runs again.
        listenKeyboard()
        viewModel.setOnresumeForFragment()
        binding.isListEmpty = viewModel.isListEmpty
        hideIme()
        viewModel.filterList(binding.searchBar.text.toString())

    }

    companion object {
        /**
         * Passed as an argument to CommonPremiumActivity.newInstance. 912 and 913 are the request
         * codes used for the profile and premium screens.
         */
        const val EXTRA_USER_LIST_TYPE_NUMBER = 822
        fun newInstance() = UserListFragment()
        val EXTRA_REQUEST_CREATE_ACCOUNT_KEY = 912
        val EXTRA_REQUEST_PREMIUM_ACTIVITY = 913
    }

    /**
     * Only the premium request code is handled here. RESULT_OK shows the banner and notifies the
     * view model, and any other result starts MainActivity with argument 0. All other codes go to
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == EXTRA_REQUEST_PREMIUM_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                (activity as MainActivity).showBannerAd("")
                viewModel.handleActivityResult()
            } else {
                (activity).let {
                    startActivity(activity?.let { MainActivity.newInstance(it, 0) })
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Opens profile creation for a result under code 912, sliding it up over an unchanged
     * background.
     */
    fun goShowCreateProfileActivity() {
        activity?.let {
            it.startActivityForResult(
                ShowCreateProfileActivity.newInstance(it),
                EXTRA_REQUEST_CREATE_ACCOUNT_KEY
            )
            it.overridePendingTransition(
                R.anim.anim_slide_up,
                R.anim.anim_no_change
            )
        }
    }

    /**
     * Opens the premium screen for a result under code 913, passing this list's type number, false
     * and the given type.
     */
    fun goPremiumActivity(type: Int) {
        activity?.let {
            it.startActivityForResult(
                CommonPremiumActivity.newInstance(
                    it,
                    EXTRA_USER_LIST_TYPE_NUMBER,
                    false,
                    type
                ),
                EXTRA_REQUEST_PREMIUM_ACTIVITY
            )
            it.overridePendingTransition(
                R.anim.anim_slide_up,
                R.anim.anim_no_change
            )
        }
    }

    fun listenKeyboard() {

        // Does nothing when the fragment is not attached. Otherwise the old listener is removed
        // before a new one is added, so listeners do not pile up.
        activity?.let { activity ->
            keyboardListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    view?.getWindowVisibleDisplayFrame(r)
                    // With no view the height falls back to 0, which makes keypadHeight zero or
                    // negative, so the bar is shown.
                    val screenHeight = view?.rootView?.height ?: 0

                    // the part of the root view not covered by the visible frame is taken by the keypad
                    val keypadHeight = screenHeight - (r.bottom - r.top)

                    // Example: a root of 2000 px and a visible frame of 1200 px give 800, which is
                    // over 500, so the bar is hidden; a frame of 1950 px gives 50, so the bar is
                    // shown.
                    if (keypadHeight > 500) {
                        // keyboard is opened
                        (activity as? MainActivity)?.findViewById<BottomNavigationView>(R.id.bottomBar)?.visibility =
                            View.INVISIBLE

                    } else {
                        // keyboard is closed
                        (activity as? MainActivity)?.findViewById<BottomNavigationView>(R.id.bottomBar)?.visibility =
                            View.VISIBLE
                    }
                }
            }
            keyboardListener = listener
            view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }

    }
}
