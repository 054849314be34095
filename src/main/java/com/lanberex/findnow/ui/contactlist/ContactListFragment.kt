/*
 * Shows a list of contacts passed in as a string argument and lets the user tap one to run a
 * search by phone number. In onActivityCreated the view model parses the argument into
 * contactList, which feeds ContactItemAdapter. A tap stores the phone in
 * viewModel.lastClickedQueryItem and then queries it. Observers on apiError, apiFailure and
 * apiResponseFromSearch show dialogs, open the premium screen, or replace the container with
 * SendInvitationFragment. When the premium screen returns RESULT_OK, the stored phone is queried
 * again, so it must be set before that screen opens.
 */
package com.lanberex.findnow.ui.contactlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResult
import com.lanberex.findnow.databinding.FragmentContactListBinding
import com.lanberex.findnow.extentions.replaceFragment
import com.lanberex.findnow.ui.commonpremium.CommonPremiumActivity
import com.lanberex.findnow.ui.invitation.SendInvitationFragment
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.profile.showcreate.ShowCreateProfileActivity
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.LocalizationConstants
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactListFragment : BaseFragment() {

    private val binding by inflate<FragmentContactListBinding>(R.layout.fragment_contact_list)

    private lateinit var contactItemAdapter: ContactItemAdapter

    val viewModel: ContactListViewModel by viewModel()

    /**
     * Assigned only when convertToListFromJson returns non-null. Both the adapter setup and
     * onResume read it after that point.
     */
    lateinit var contactList: List<ContactForPost>

    /**
     * Holds the last search result acted on. LiveData hands its current value to each new
     * observer, for example when the view is recreated after coming back from
     * SendInvitationFragment. The identity check stops that same object from navigating a second
     * time.
     */
    private var handledSearchResult: SearchResult? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // newInstance stores a String under this key. A missing argument therefore reaches the
        // parser as the text "null".
        val contactListBundle = arguments?.getSerializable(ARGUMENT_CONTACTS)
        viewModel.convertToListFromJson(contactListBundle.toString())?.let {
            contactList = it
        }

        val listener = object : ContactItemAdapter.ClickListener {
            override fun onClick(item: ContactForPost) {
                item.phone?.let {
                    // Stored before the connectivity check so that onActivityResult can repeat
                    // this query after a successful premium flow. It is stored even when the query
                    // itself is skipped.
                    viewModel.lastClickedQueryItem = it
                    if (checkInternet())
                        viewModel.doQueryhWithPhone(it)
                }
            }
        }
        contactItemAdapter = ContactItemAdapter(contactList, listener)
        binding.recyclerviewContact.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = contactItemAdapter
        }
        observe()

        binding.textTitleContactList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                activity?.onBackPressed()
            }
        })

        // Mirrors the view model's loading flag into the layout binding.
        viewModel.isLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                loading?.let { binding.isLoading = it }
            }
        })
    }

    fun observe() {
        viewModel.apiError.observe(viewLifecycleOwner, object : Observer<ApiError> {
            override fun onChanged(item: ApiError) {
                item?.let {
                    // Error code "404002" sends the user to the premium screen with type 2. Any
                    // other code shows the server's errorMessage. The positive button is added
                    // only when the localization map has a label for it, so without that label the
                    // dialog has no button.
                    if (it.errorCode.equals("404002")) {
                        goPremiumActivity(2)
                    } else {
                        showAlertDialog {
                            this.setMessage(it.errorMessage)
                            Constants.localizationMap?.get(
                                LocalizationConstants.alertContactUSButtonError
                            )?.let { s ->
                                positiveButton(this, s) {}
                            }
                        }
                    }
                }
            }
        })
        // The failure text itself is not shown. The dialog always uses the localized error title.
        viewModel.apiFailure.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(item: String) {
                item?.let {
                    showAlertDialog {
                        setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
                        Constants.localizationMap?.get(
                            LocalizationConstants.alertContactUSButtonError
                        )?.let { s ->
                            positiveButton(this, s) {}
                        }

                    }
                }
            }
        })

        // Chooses one of two SendInvitationFragment setups, depending on whether the result
        // carries an invitation link.
        viewModel.apiResponseFromSearch.observe(viewLifecycleOwner, object : Observer<SearchResult> {
            override fun onChanged(item: SearchResult) {
                if (item === handledSearchResult) return
                handledSearchResult = item
                item?.let {
                    // A null or empty invitationUrl means the follow variant: hasFollowed becomes
                    // false unless it is exactly true. Otherwise the invitation variant gets the
                    // link and replaceKey, with nulls turned into "".
                    if (item.invitationUrl.isNullOrEmpty()) {
                        // Named arguments pick the overload whose first parameter is a Boolean.
                        // The call at 134 picks the overload that starts with a String.
                        goToInvitationFragment(
                            isInviation = false,
                            phoneNumber = item.phoneNumber ?: "",
                            hasFollowed = item.hasFollowed == true,
                            followState = item.followState
                        )
                    } else {
                        goToInvitationFragment(
                            item.phoneNumber ?: "",
                            true,
                            item.replaceKey ?: "",
                            item.invitationUrl ?: ""
                        )

                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) viewModel.sendLogEvent()
        // Refreshes the empty-list flag and the localized labels on every resume. A missing
        // localization map leaves those labels null.
        binding.isListEmpty = contactList.isEmpty()
        binding.noData = Constants.localizationMap?.get(LocalizationConstants.userListNoData)
        binding.contactList =
            Constants.localizationMap?.get(LocalizationConstants.contactsLisTitle)
    }


    private fun goToInvitationFragment(
        phoneNumber: String,
        isInviation: Boolean,
        replaceKey: String,
        invitationUrl: String
    ) {
        // The cast requires the host to be an AppCompatActivity and throws otherwise. Both
        // overloads use the same container id and tag.
        val activity = (activity as AppCompatActivity)
        activity.replaceFragment(
            R.id.container_fragment,
            SendInvitationFragment.newInstance(phoneNumber, isInviation, replaceKey, invitationUrl),
            "SEND_INVITATION_FARGMENT",
            true
        )
    }

    private fun goToInvitationFragment(
        isInviation: Boolean,
        phoneNumber: String,
        hasFollowed: Boolean,
        followState: String
    ) {
        val activity = (activity as AppCompatActivity)
        activity.replaceFragment(
            R.id.container_fragment,
            SendInvitationFragment.newInstance(isInviation, phoneNumber, hasFollowed, followState),
            "SEND_INVITATION_FARGMENT",
            true
        )
    }

    /**
     * Starts CommonPremiumActivity through the fragment rather than the activity. That way the
     * result comes back to this fragment's onActivityResult under request code 613, and 492 is
     * passed as the list type.
     */
    internal fun goPremiumActivity(type: Int) {
        (activity)?.also {
            with(it) {
                AdUtils.getAddKeys("afterLimitLanding")
                this@ContactListFragment.startActivityForResult(
                    CommonPremiumActivity.newInstance(it, EXTRA_CONTACT_LIST_TYPE_NUMBER, false,type),
                    EXTRA_REQUEST_PREMIUM_ACTIVITY
                )
                overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_no_change)
            }
        }
    }

    /**
     * Handles only request 613. RESULT_OK shows a banner ad and re-runs the last clicked query.
     * Result code 112 opens the contact-us screen when the host is MainActivity. Every other
     * result goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == EXTRA_REQUEST_PREMIUM_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                (activity as MainActivity).showBannerAd("")
                if (checkInternet())
                    this.viewModel.doQueryhWithPhone(viewModel.lastClickedQueryItem)
            } else if (resultCode == 112) {
                if (activity is MainActivity)
                    (activity as MainActivity).contactUsFragment()
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun goShowCreateProfileActivity() {
        val mainActivity = activity as MainActivity
        mainActivity?.let {
            startActivity(ShowCreateProfileActivity.newInstance(it))
            it.overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_no_change)
        }
    }

    companion object {
        const val ARGUMENT_CONTACTS = "ARGUMENT_CONTACTS"
        /**
         * param.toString() turns a null param into the string "null", which is then stored in the
         * bundle.
         */
        fun newInstance(param: String?) =
            ContactListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_CONTACTS, param.toString())
                }
            }

        const val EXTRA_CONTACT_LIST_TYPE_NUMBER = 492
        const val EXTRA_REQUEST_PREMIUM_ACTIVITY = 613
    }
}
