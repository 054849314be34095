/*
 * Verifies the user through the EvteTra SDK, either to register from the create button or to log
 * in from the tappable sign-in area, then sends them to the right screen based on the returned
 * profile. Each tap sets checkAccount and starts verification. The SDK's activity result is
 * forwarded through onActivityResult, and onSuccess shows loading and calls register or login on
 * the view model. A verifyResponse emission hides loading and requests the profile. The userData
 * observer then caches the profile and navigates.
 */
package com.lanberex.findnow.view.fragment.profile

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lanberex.findnow.R
import com.lanberex.findnow.databinding.FragmentCreateProfileBinding
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.model.request.EvteTraRequest
import com.lanberex.findnow.model.response.ProfileData
import com.evtetra.sdk.VerifyCompleteListener
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.base.EvteTraError
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateProfileFragment : Hilt_CreateProfileFragment() {
    lateinit var binding: FragmentCreateProfileBinding
    val vm: CreateProfileViewModel by viewModels()
    /**
     * Read inside onSuccess when the SDK calls back, so each click handler sets it before
     * startVerification: true chooses login, false chooses register.
     */
    var checkAccount = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_profile, container, false)
        binding.lifecycleOwner = this
        binding.staticKeys = cacheManager.getStaticKeysSync()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.changeStatusBarColor(mainActivity, R.color.purple_232744)
        binding.apply {
            ivBack.setOnClickListener {
                mainActivity.onBackPressed()
            }
            btnCreateProfile.setOnClickListener {
                checkAccount = false
                startVerification()
            }
        }
        loadWebview()
        vm.phone.observe(this, userPhoneObserver)
        vm.userData.observe(this, userDataObserver)

        // A verification response hides the loading shown in onSuccess, then requests the profile.
        // A response already held from before this view was created is not replayed.
        val heldResponse = vm.verifyResponse.value
        vm.verifyResponse.observe(viewLifecycleOwner){
            // The check is by reference, so only the value held at setup is skipped; a later
            // response counts even if it equals that one.
            if (it === heldResponse) return@observe
            mainActivity.hideLoading()
            vm.getProfile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EvteTra gets the activity result here, which is how its listener receives onSuccess or
        // onFail.
        EvteTra.onActivityResult(requestCode, resultCode, data);
    }

    private fun startVerification(){
        EvteTra.startVerification(this, object: VerifyCompleteListener {
            override fun onSuccess(pSessionID: String) {
                // Verified.
                mainActivity.showLoading()
                // Example: a tap on vvLoginClick leaves checkAccount true and calls loginEvteTra,
                // while btnCreateProfile leaves it false and calls registerEvteTra.
                if (checkAccount){
                    vm.loginEvteTra(EvteTraRequest(pSessionID))
                }else{
                    vm.registerEvteTra(EvteTraRequest(pSessionID))
                }

            }
            override fun onFail(pErrorInfo: EvteTraError) {
                // Failure is only logged; loading is shown only on success, so there is nothing to
                // hide here.
                Log.e("Tag", pErrorInfo.message.toString())

            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun loadWebview(){
        // The page only shows the localized sign-in text, centered in a custom font; taps on it
        // are handled by vvLoginClick, not by the web view.
        val privacyPolicyHtml = "<html><head>" +
                "<style " +
                 " background-color: #E6E6FA; " +
                "type=\"text/css\">" +
                "@font-face { font-family: MyFont;src: url(\"file:///android_asset/font/sans-serif-medium.ttf\")}" +
                "body {font-family: MyFont;font-size: 14;text-align: justify;}" +
                "</style></head>" +
                "<body><center>" +
                aresXLocalization.getStaticKeyValue("LOGIN_BTN_SIGNIN_ALREADY_ANDROID") +
                "</center> " +
                "</body></html>"
        binding.apply {
            tvLogin.loadDataWithBaseURL(null, privacyPolicyHtml, "text/html", "UTF-8", null)
            // Returning true for ACTION_MOVE consumes drags so the content cannot scroll; every
            // other event returns false and passes on.
            tvLogin.setOnTouchListener { v, event ->  event?.action == MotionEvent.ACTION_MOVE }
            tvLogin.isVerticalScrollBarEnabled = false
            tvLogin.isHorizontalScrollBarEnabled = false
            tvLogin.setBackgroundColor(Color.TRANSPARENT);

            vvLoginClick.setOnClickListener{
                checkAccount = true
                startVerification()
            }
        }
    }
    private val userPhoneObserver = Observer<String>{
        mainActivity.hideLoading()
        // Loading is hidden for every emission, but an empty phone is never cached.
        if (it.isNotEmpty())
            cacheManager.putSyncData("user_phone", it)
    }

    private val userDataObserver = Observer<ProfileData>{
        mainActivity.hideLoading()
        cacheManager.putSyncDataObject("user", it)
        // A non-empty name means the account already has a profile: the user goes back if they
        // came from the follow screen, otherwise to the profile screen. A null or empty name leads
        // to profile creation.
        if (it.profile?.name != null && it.profile.name.isNotEmpty()){
            if (mainActivity.isFromFollowFragment){
                activity?.onBackPressed()
            }else {
                mainActivity.navigationController.navigate(R.id.profileFragment)
            }
        }else{
            // Any exception from navigate is swallowed, so the screen stays as it is if this
            // action cannot run from the current destination.
            try {
                mainActivity.navigationController.navigate(R.id.action_createProfileFragment_to_newProfileFragment)
            }catch (e : Exception){
            }
        }
    }
}
