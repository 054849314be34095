/*
 * Shows a contact list passed in the fragment arguments and lets the user pick a contact to look
 * up by phone number. onViewCreated reads the country code and circle type, drops contacts whose
 * name repeats and builds the adapter. Tapping a row reduces the stored number to digits and
 * passes it to Utils.checkAndConfirmPhoneNumber. The callback then either opens the profile for
 * the current user's own number or asks ContactsViewModel to search. The view model's result and
 * error LiveData feed two observers, which close the loading indicator and open the invitation
 * screen or an error landing.
 */
package com.lanberex.findnow.view.fragment.contacts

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
import com.lanberex.findnow.adapter.ContactsListAdapter
import com.lanberex.findnow.databinding.FragmentContactsListBinding
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.adapter.ContactsUser
import com.lanberex.findnow.model.request.SearchPhoneRequest
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.model.response.SearchPhoneErrorResponse
import com.lanberex.findnow.model.response.SearchPhoneResponse
import com.teldetro.aresx.core.helper.AresXUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactsListFragment : Hilt_ContactsListFragment() {
    private lateinit var binding: FragmentContactsListBinding
    lateinit var countryCode: String
    val vm: ContactsViewModel by viewModels()

    @Inject
    lateinit var aresXUtils: AresXUtils

    /**
     * Runs when a search fails. If the error carries a result, its invitation link and number go
     * to the invitation screen; otherwise the error code and message go to showLandingOnError.
     */
    private val searchErrorObserver = Observer<SearchPhoneErrorResponse> { errorResponse ->
        mainActivity.hideLoading()
        errorResponse.result?.apply {
            val data = bundleOf(
                "link" to invitationUrl,
                "number" to phoneNumber,
                "circleType" to vm.circleType.value
            )
            mainActivity.navigationController.navigate(R.id.invitationFragment, data)
        } ?: mainActivity.showLandingOnError(errorResponse.errorCode, errorResponse.message)
    }

    /**
     * On success the bundle carries the found userId and an empty link, unlike the error path,
     * which supplies an invitation link.
     */
    private val searchObserver = Observer<SearchPhoneResponse> {
        mainActivity.loading.dismiss()
        val data = bundleOf(
            "link" to "",
            "number" to it.phoneNumber,
            "userId" to it.userId,
            "circleType" to vm.circleType.value
        )
        mainActivity.navigationController.navigate(R.id.invitationFragment, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_contacts_list,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { mainActivity.onBackPressed() }
        binding.staticKeys = cacheManager.getStaticKeysSync()
        arguments?.let { args ->
            countryCode = args.getString("countryCode")!!
            // Kept in the view model so that both observers and each SearchPhoneRequest read the
            // same circle type.
            vm.circleType.value = args.getString("circleType")
            val contactsList: ArrayList<ContactsUser>? = args.getParcelableArrayList("contactList")
            val filteredList: ArrayList<ContactsUser> = ArrayList()
            // Keeps the first contact for each name and skips later ones with an equal name,
            // whatever their phone; for names A, B, A the list becomes A, B. Each item scans the
            // kept list, so the cost grows with the square of the count.
            contactsList?.let { list ->
                list.forEach { item ->
                    var isDuplicate = false
                    filteredList.forEach {
                        if (item.name == it.name) isDuplicate = true
                    }
                    if (!isDuplicate) filteredList.add(item)
                }
            }
            // The adapter is set only when arguments exist; with none, the list stays empty.
            createAdapter(filteredList)
        }
        // Using the fragment as the owner keeps these observers until the fragment is destroyed,
        // not only while this view exists.
        vm.searchResult.observe(this, searchObserver)
        vm.searchPhoneErrorResponse.observe(this, searchErrorObserver)
    }

    private fun removeDuplicates(list: ArrayList<ContactsUser>): ArrayList<ContactsUser> {
        val tempSet: HashSet<ContactsUser> = HashSet()
        tempSet.addAll(list)
        list.clear()
        list.addAll(tempSet)
        if (list.size > 1)
            list.sortBy { it.name }
        return list
    }

    private fun createAdapter(list: ArrayList<ContactsUser>) {
        val adapter = ContactsListAdapter(mainActivity, { position ->
            val profileToken = TypeToken.get(ProfileData::class.java)
            val myUserData: ProfileData? = cacheManager.getSyncDataObject(
                "user",
                null,
                profileToken
            )

            var digitsPhoneNumber: String = list[position].phone
                ?: "".replace("(", "")
                    .replace(")", "")
                    .replace("+", "")
                    .replace("\\s".toRegex(), "")

            // Keep only the digits of the stored number
            repeat(9) {
                // Strips every character outside 0-9, so "+1 (555) 010-0000" becomes
                // "15550100000".
                digitsPhoneNumber =
                    digitsPhoneNumber.replace("[^0-9]".toRegex(), "")
            }

            // The first callback decides between the profile and a search; the second shows the
            // localized invalid-number dialog.
            Utils.checkAndConfirmPhoneNumber(digitsPhoneNumber, aresXLocalization,
                {
                    // When the number belongs to the current user, the profile screen opens and no
                    // search is sent.
                    if (vm.checkPhoneNumberHasCurrentUser(digitsPhoneNumber)) {
                        mainActivity.navigationController.navigate(R.id.action_contactsListFragment_to_profileFragment)
                    } else {
                        vm.searchPhoneNumber(
                            SearchPhoneRequest(
                                vm.circleType.value.toString(),
                                digitsPhoneNumber,
                                countryCode
                            )
                        )
                        // Whichever observer receives the search outcome closes this indicator
                        // again.
                        mainActivity.loading.show()
                    }
                },
                {
                    Utils.errorDialog(
                        mainActivity,
                        aresXLocalization.getStaticKeyValue("SCENES_SEARCH_INVALID_NUMBER")
                    )
                })
        }, list, aresXLocalization)

        binding.rvMyContacts.layoutManager = LinearLayoutManager(mainActivity)
        binding.rvMyContacts.adapter = adapter
    }
}
