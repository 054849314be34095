/*
 * Profile screen that chooses where to send the user from cached login data, then wires the
 * profile rows to navigation, logout and account deletion. On view creation it reads the cached
 * user object and phone. It either redirects to a profile-setup screen or shows loading while the
 * view model fetches the profile. LiveData from the view model hides that loading and reacts to a
 * logout signal, and logout here clears the same two cache keys that onViewCreated reads.
 */
package com.lanberex.findnow.view.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentProfileBinding
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.utils.Desk360Helper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    private lateinit var binding: FragmentProfileBinding
    /**
     * Shared with the layout through data binding; its photoLoad and logout LiveData drive the
     * observers below.
     */
    val vm by viewModels<ProfileViewModel>()

    @Inject
    lateinit var desk360Helper: Desk360Helper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.listener = glideListener
        binding.profileViewModel = vm
        // Lets the layout's LiveData bindings update, tied to the view lifecycle, not the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.staticKeys = cacheManager.getStaticKeysSync()

        // A missing phone comes back as the literal string "null", which the check below compares
        // against.
        val userPhone = cacheManager.getSyncData("user_phone", "null")
        val profileLocal = cacheManager.getSyncDataObject<ProfileData?>(
            "user",
            null,
            TypeToken.get(ProfileData::class.java))
        // Routing: no cached profile or no phone goes to profile creation with the bottom bar
        // hidden; a profile with a non-empty name loads normally; a nameless profile goes to the
        // new-profile screen.
        if (profileLocal == null) {
            mainActivity.binding.btmNavigation.visibility = View.GONE

            mainActivity.navigationController.navigate(R.id.action_profileFragment_to_createProfileFragment)
        } else {
            if (userPhone == "null") {
                mainActivity.binding.btmNavigation.visibility = View.GONE

                mainActivity.navigationController.navigate(R.id.action_profileFragment_to_createProfileFragment)
            } else {
                if (!profileLocal.profile?.name.isNullOrEmpty()) {
                    // This loading indicator is hidden only when photoLoad later emits true.
                    mainActivity.showLoading()
                    vm.getProfile()
                } else {
                    mainActivity.navigationController.navigate(R.id.action_profileFragment_to_newProfileFragment)
                }
            }
        }


        // All four rows open the same follow screen, told apart by an "index" value of 0 to 3.
        binding.llMyFollows.setOnClickListener {
            toFollowFragment(bundleOf("index" to 0))
        }

        binding.llMyFollowers.setOnClickListener {
            toFollowFragment(bundleOf("index" to 1))
        }

        binding.llMyFollowerRequests.setOnClickListener {
            toFollowFragment(bundleOf("index" to 2))
        }

        binding.llMyBlocks.setOnClickListener {
            toFollowFragment(bundleOf("index" to 3))
        }

        binding.tvName.setOnClickListener {
            toNewProfileFragment()
        }

        binding.tvLogOut.setOnClickListener {
            logOut()
        }

        binding.tvDeleteAccount.setOnClickListener {
            desk360Helper.startWithQuestion(vm.getDeleteAccountTopicID())
        }

        vm.photoLoad.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.hideLoading()
            }
        }
        // Navigates by destination id, not by an action from this fragment.
        vm.logout.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.navigationController.navigate(R.id.createProfileFragment)
            }
        }
    }

    private fun toFollowFragment(bundle: Bundle) {
        mainActivity.navigationController.navigate(
            R.id.action_profileFragment_to_followFragment,
            bundle
        )
    }

    private fun toNewProfileFragment() {
        mainActivity.navigationController.navigate(R.id.action_profileFragment_to_newProfileFragment)
    }

    /**
     * Clears both cache keys read in onViewCreated before leaving for search.
     */
    private fun logOut() {
        cacheManager.putSyncDataObject("user", null)
        cacheManager.putSyncDataObject("user_phone", null)
        mainActivity.navigationController.navigate(R.id.searchFragment)
    }
}
