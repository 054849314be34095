/*
 * Shows a screen that either shares an invitation link or sends a follow request, depending on the
 * fragment arguments. onViewCreated copies the arguments into InvitationViewModel, binds the view
 * model to the layout and wires the submit button. The button first checks for a cached user
 * profile: without one it opens profile creation, and with one it either calls followRequest or
 * opens a share chooser. Results come back through LiveData, where requestStatus drives the
 * success dialog and loading indicator, isInvitation picks the localized texts, and
 * invitationErrorResponse chooses between a landing screen and an error dialog.
 */
package com.lanberex.findnow.view.fragment.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentInvitationBinding
import com.lanberex.findnow.helper.LandingAction
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.response.ProfileData
import com.teldetro.aresx.core.helper.AresXUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InvitationFragment : Hilt_InvitationFragment() {

    @Inject
    lateinit var aresXUtils: AresXUtils

    lateinit var binding: FragmentInvitationBinding
    /**
     * Scoped to the fragment rather than its view, so the copied arguments and request state
     * outlive a view re-creation.
     */
    val vm: InvitationViewModel by viewModels()

    /**
     * requestStatus starts at false, so this fires with false as soon as it is observed, and that
     * only dismisses the loading indicator. On true the success dialog is shown, and closing it
     * navigates to the search screen. Any exception thrown here leaves the screen through a back
     * press.
     */
    private val requestObserver = Observer<Boolean> {
        try {
            if (it) {
                Utils.invitationDialog(mainActivity, aresXLocalization).setOnDismissListener {
                    mainActivity.navigationController.navigate(R.id.searchFragment)
                }
            }
            mainActivity.loading.dismiss()
        }catch (e:Exception){
            activity?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invitation, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    // A userId of 0 means the screen sends an invitation, otherwise a follow request
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Missing keys give null strings and a userId of 0, so a bundle without userId is
            // treated as an invitation.
            vm.link.value = it.getString("link")
            vm.phoneNumber.value = it.getString("number")
            vm.userId.value = it.getInt("userId")
            vm.circleType.value = it.getString("circleType")
            vm.isInvitation.value = vm.userId.value == 0
        }

        binding.invitationModel = vm
        binding.lifecycleOwner = this

        binding.btnSendInvitation.setOnClickListener {
            // A profile cached under the key "user" decides whether the user may act at all;
            // without it, neither the request nor the share runs.
            if (cacheManager.getSyncDataObject<ProfileData?>("user", null, TypeToken.get(ProfileData::class.java)) != null) {
                if (vm.userId.value != 0) {
                    // Hidden again either by requestObserver or by the error observer, depending
                    // on how followRequest ends.
                    mainActivity.loading.show()
                    vm.followRequest()
                } else
                    sendInvitation()
            } else {
                mainActivity.navigationController.navigate(R.id.action_invitation_to_createProfileFragment)
            }
        }

        // Bound to viewLifecycleOwner so these observers detach with the view and are not added
        // twice when the view is re-created.
        vm.requestStatus.observe(viewLifecycleOwner, requestObserver)

        vm.isInvitation.observe(viewLifecycleOwner) {
            if (it) {
                // An invitation has no description text, while a follow request shows its own
                // description, button and spot texts.
                vm.descriptionText.value = ""
                vm.buttonText.value = aresXLocalization.getStaticKeyValue("SCENES_INVITE_SUBMIT")
                vm.spotText.value = aresXLocalization.getStaticKeyValue("SCENES_INVITE_SPOT")
            } else {
                vm.descriptionText.value =
                    aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_REQUEST_DESCRIPTION")
                vm.buttonText.value =
                    aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_REQUEST_SUBMIT")
                vm.spotText.value =
                    aresXLocalization.getStaticKeyValue("SCENES_FOLLOW_REQUEST_SPOT")
            }
        }

        vm.invitationErrorResponse.observe(viewLifecycleOwner) {
            mainActivity.hideLoading()
            try {
                // errorCode goes through toInt, so a non-numeric code throws into the catch, which
                // shows the same error dialog. For example, "404002" opens the follow-request
                // landing, while "404001" or "abc" show the message, which is looked up as a
                // localization key.
                if (it.errorCode.toInt() == 404002) {
                    mainActivity.showLanding(LandingAction.FollowRequest)
                } else {
                    Utils.errorDialog(mainActivity, aresXLocalization.getStaticKeyValue(it.message))
                }
            } catch (e: Exception) {
                Utils.errorDialog(mainActivity, aresXLocalization.getStaticKeyValue(it.message))
            }
        }
    }

    private fun sendInvitation() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, "")
        // The jid is the phone number followed by a fixed domain suffix, and toString turns a null
        // number into the text "null".
        sendIntent.putExtra("jid", "${vm.phoneNumber.value.toString()}@s.whatsapp.net")
        sendIntent.putExtra(Intent.EXTRA_TEXT, vm.link.value)
        // The chooser lets the user pick the receiving app, and the shared text is the invitation
        // link.
        startActivity(Intent.createChooser(sendIntent, "Share"))
    }

}
