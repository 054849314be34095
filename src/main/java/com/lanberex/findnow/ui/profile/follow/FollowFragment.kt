/*
 * Shows one of three follow lists, picked by an integer argument, with the data held in
 * FollowViewModel. Setup in onActivityCreated registers the LiveData observers and builds the
 * adapter from the view model's list and confirm-visibility flag for that type. Adapter clicks
 * open alert dialogs, and their buttons call view-model actions only when checkInternet passes.
 * Responses then trigger getFollows, and apiFollowResponse rebinds the adapter. Opening the map
 * hands the marker bitmap over through the shared Constants.friendImageAsBitmap field rather than
 * through fragment arguments.
 */
package com.lanberex.findnow.ui.profile.follow

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanberex.findnow.FindNowApplication
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.data.model.remote.profile.FollowRequest
import com.lanberex.findnow.databinding.FragmentFollowListBinding
import com.lanberex.findnow.extentions.replaceFragment
import com.lanberex.findnow.ui.commonpremium.CommonPremiumActivity
import com.lanberex.findnow.ui.map.MapFragment
import com.lanberex.findnow.ui.userList.UserListFragment
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.LocalizationConstants
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowFragment: BaseFragment(), FollowItemRecyclerClickListener {

    companion object {
        /**
         * Bundle key for the list type, written by newInstance and read back wherever the fragment
         * needs its current list or title.
         */
        val ARGUMENT_LIST_TYPE = "ARGUMENT_LIST_TYPE"

        fun newInstance(param: Int): FollowFragment {
            return FollowFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_LIST_TYPE, param)
                }
            }
        }
    }

    /**
     * Assigned only inside arguments?.let, so the fragment must be created with arguments, as
     * newInstance does, before the adapter is attached or apiFollowResponse fires.
     */
    private lateinit var followAdapterItem: FollowItemAdapter

    private val binding: FragmentFollowListBinding by inflate(R.layout.fragment_follow_list)

    val viewModel: FollowViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered before any view-model call below, so results from setFollowList
        // or a refresh reach this view.
        observe()

        // A pull only asks for fresh data; the new list comes back through the apiFollowResponse
        // observer.
        binding.swipeRefrehLayout.setOnRefreshListener {
            binding.swipeRefrehLayout.isRefreshing = true
            viewModel.getFollows()
        }

        viewModel.setFollowList()

        binding.textTitleRequests.setOnClickListener {
            activity?.onBackPressed()
        }

        arguments?.let {
            // The adapter gets the list for this type, whether confirm controls show, the type
            // itself for its callbacks, and this fragment as click listener.
            followAdapterItem = FollowItemAdapter(
                viewModel.getCurrentList(it.getInt(ARGUMENT_LIST_TYPE)),
                viewModel.getConfirmVisibility(it.getInt(ARGUMENT_LIST_TYPE)),
                it.getInt(ARGUMENT_LIST_TYPE),
                this
            )
        }

        binding.recyclerviewPerson.layoutManager = LinearLayoutManager(activity)
        binding.recyclerviewPerson.adapter = followAdapterItem

        // arguments?.get returns a boxed value, which is compared with 0, 1 and 2; any other value
        // leaves the title unchanged, and a missing translation gives an empty title.
        when(arguments?.get(ARGUMENT_LIST_TYPE)){
            0 ->
                binding.textTitleRequests.text= Constants.localizationMap?.get(LocalizationConstants.profileLabelFollowerRequest) ?: ""
            2 ->
                binding.textTitleRequests.text= Constants.localizationMap?.get(LocalizationConstants.profileLabelFollower) ?: ""
            1 ->
                binding.textTitleRequests.text= Constants.localizationMap?.get(LocalizationConstants.profileLabelFollowed) ?: ""
        }

        arguments?.let {
            followAdapterItem.setFollows(viewModel.getCurrentList(it.getInt(ARGUMENT_LIST_TYPE)), viewModel.getConfirmVisibility(it.getInt(
                ARGUMENT_LIST_TYPE
            )))
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.run {
            viewModel.sendLogEvent()
        }

        arguments?.let {
            // isNullOrEmpty treats a null list as empty; without arguments the empty state stays
            // hidden.
            binding.isListEmpty = viewModel.getCurrentList(it.getInt(ARGUMENT_LIST_TYPE)).isNullOrEmpty()
        } ?: run {
            binding.isListEmpty = false
        }
        // Null if the localization map is not loaded, leaving the binding's no-data text empty.
        binding.noData = Constants.localizationMap?.get(LocalizationConstants.userListNoData)
    }

    override fun onCLickedFollow(followRequest: FollowRequest) {
        showAlertDialog {
            setMessage(Constants.localizationMap?.get(LocalizationConstants.requestDescription))
            // The confirm button is added only when both the map and its label exist; otherwise
            // the dialog has no way to send the request.
            Constants.localizationMap?.let {translate ->
                translate.get(LocalizationConstants.followerInfoPromptButtonConfirm)?.let {
                    positiveButton(this, it) {
                        if (checkInternet())
                            viewModel.sendFollowRequest(followRequest)
                    }
                }
            }

            Constants.localizationMap?.let {
                it.get(LocalizationConstants.followerInfoPromptButtonDismiss)?.let {
                    negativeButton(this, it) {
                    }
                }
            }
        }
    }

    override fun onCLickedUnFollow(followRequest: FollowRequest, listType: Int) {
        // Unfollow and reject share one dialog; the list type decides which action its positive
        // button runs.
        showFollowActionDialog(followRequest,listType)
    }

    override fun onCLickedConfirm(followRequest: FollowRequest) {
        showAlertDialog {
            setMessage(Constants.localizationMap?.get(LocalizationConstants.userListActionConfirm))
            Constants.localizationMap?.let {
                it.get(LocalizationConstants.followerInfoPromptButtonConfirm)?.let {
                    positiveButton(this, it) {
                        if (checkInternet())
                            viewModel.onCLickedConfirm(followRequest)
                    }
                }
            }

            Constants.localizationMap?.let {
                it.get(LocalizationConstants.followerInfoPromptButtonDismiss)?.let {
                    negativeButton(this, it) {
                    }
                }
            }
        }
    }

    override fun onCLickedReject(followRequest: FollowRequest, listType: Int) {
        showFollowActionDialog(followRequest, listType)
    }

    override fun onCLickedGoMap(
        guId: String,
        name: String?,
        imageUrl: String?,
        circle: String?
    ) {
        // A null result, such as a failed or missing image, falls back to the bundled map marker
        // icon, so the map always opens with some bitmap.
        convertAndSaveProfileImageAsBitmap(false, imageUrl) {
            if (it == null) {
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker_other)
                saveBitmapAndGo(bitmap, guId, name)
            } else {
                saveBitmapAndGo(it, guId, name)
            }
        }
    }

    private fun saveBitmapAndGo(bitmap: Bitmap, guId: String, name: String?) {
        // Stored in a shared static field because MapFragment.newInstance takes only the user id
        // and name.
        Constants.friendImageAsBitmap = bitmap

        (activity as? AppCompatActivity)?.replaceFragment(
            R.id.container_fragment,
            MapFragment.newInstance(guId, name),
            "MAP_FRAGMENT",
            true
        )
    }


    fun showFollowActionDialog(followRequest: FollowRequest, listType: Int) {
        // Called first because the dialog below reads the view model's button labels and follower
        // or followed ids after this call.
        viewModel.setActionInfo(followRequest, listType)

        showAlertDialog {
            setMessage(Constants.localizationMap?.get(LocalizationConstants.followerInfoPromptTitle))

            // For type 0 the positive button rejects the request; for any other type it deletes
            // the relation using the ids set by setActionInfo.
            if (listType == 0)
            {
                positiveButton(this, viewModel.positiveBtnMessage) {
                    if (checkInternet())
                        viewModel.onCLickedReject(followRequest)
                }
            }
            else
            {
                positiveButton(this, viewModel.positiveBtnMessage) {
                    if (checkInternet()){
                        viewModel.onCLickedDelete(viewModel.followerUserId, viewModel.followedUserId)
                    }
                }
            }

            // The neutral button has no action and only closes the dialog.
            neutralButton(this, viewModel.neutralBtnMessage) {
            }
            negativeButton(this, viewModel.negativeBtnMessage) {
                if (checkInternet()){
                    // Blocking is skipped when the request carries no userID.
                    followRequest.userID?.let { userID->
                        viewModel.onBlockCLicked(userID)
                    }
                }
            }
        }
    }


    fun observe() {
        // Any change in pro status closes this screen, whatever the emitted value.
        viewModel.isProStatusChanged.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.isLoading = it
        }

        viewModel.apiFollowResponse.observe(viewLifecycleOwner) {
            arguments?.let {
                // Rebinds from the view model's current list, so the adapter and the empty flag
                // follow each fresh response for this type.
                followAdapterItem.setFollows(viewModel.getCurrentList(it.getInt(ARGUMENT_LIST_TYPE)), viewModel.getConfirmVisibility(it.getInt(
                    ARGUMENT_LIST_TYPE
                )))
                binding.isListEmpty = viewModel.getCurrentList(it.getInt(ARGUMENT_LIST_TYPE)).isEmpty()
            }
        }

        // Any meta response reloads the lists.
        viewModel.apiResponseMeta.observe(viewLifecycleOwner) {
            viewModel.getFollows()
        }

        // A successful action reloads the lists and then confirms with a dialog whose button
        // action has no effect.
        viewModel.apiResponse.observe(viewLifecycleOwner) {
            viewModel.getFollows()
            showAlertDialog {
                setMessage(Constants.localizationMap?.get(LocalizationConstants.requestRequestSuccessfullTitle))

                Constants.localizationMap?.let {
                    it.get(LocalizationConstants.requestRequestSuccessfullButton)?.let {
                        positiveButton(this, it) {
                            activity
                        }
                    }
                }

            }
        }

        viewModel.apiError.observe(viewLifecycleOwner) {
            it?.run {
                // Error code 404002 leads to the premium screen instead of an error dialog
                if (errorCode == "404002"){
                    // Type 2 is passed on to CommonPremiumActivity.newInstance.
                    goToPremiumActivity(2)
                } else {
                    showAlertDialog {
                        setMessage(errorMessage)
                        Constants.localizationMap?.let {
                            it.get(LocalizationConstants.constantsButtonError)?.let {
                                positiveButton(this, it) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun goToPremiumActivity(type : Int) {
        // Ad keys are fetched before the visibility check, so this runs even when the launch is
        // skipped.
        AdUtils.getAddKeys("afterLimitLanding")
        // Returns without opening the premium screen when FindNowApplication.isActivityVisible is
        // true.
        if (FindNowApplication.isActivityVisible) return
        activity?.run {
            // Qualified with this@FollowFragment so the fragment starts the activity, not the host
            // activity from run.
            this@FollowFragment.startActivity(CommonPremiumActivity.newInstance(this, 250, false, type))
            overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down)
        }
    }

    fun goPremiumActivity(type: Int){
        activity?.run {
            // Inside activity?.run the unqualified call resolves to the host activity, so the
            // result for EXTRA_REQUEST_PREMIUM_ACTIVITY goes to the activity's onActivityResult,
            // not this fragment's.
            startActivityForResult(CommonPremiumActivity.newInstance(this, 822, false, type),
                UserListFragment.EXTRA_REQUEST_PREMIUM_ACTIVITY)
            overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_no_change)
        }
    }
}
