/*
 * Shows a create-profile screen and runs phone verification through the EvteTra SDK, reporting the
 * outcome to the caller as an activity result. A button tap logs an event and starts verification.
 * On success the session id goes to the view model: its apiResponse finishes the screen with
 * RESULT_OK, while apiFailure and apiError show a localized alert whose button finishes with
 * RESULT_CANCELED. Constants.SHOW_CREATEAPP is "on" from onCreate until onDestroy, so other code
 * can tell whether this screen exists.
 */
package com.lanberex.findnow.ui.profile.showcreate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.profile.VerifyResult
import com.lanberex.findnow.data.model.screenmodels.ShowCreateScreenModel
import com.lanberex.findnow.databinding.ActivityShowCreateProfileBinding
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.evtetra.sdk.VerifyCompleteListener
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.base.EvteTraError
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ShowCreateProfileActivity : BaseActivity() {

    val viewModel: ShowCreateProfileViewModel by lazy { getViewModel<ShowCreateProfileViewModel>() }
    private val APP_REQUEST_CODE = 99
    private val TAG = ShowCreateProfileActivity::class.java.simpleName
    private val binding by contentView<ActivityShowCreateProfileBinding>(R.layout.activity_show_create_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe()
        binding.btnCreateProfile.setOnClickListener {
            FirebaseEventSender.sendSingle("profile_create_btn", this)
            phoneLogin()
        }

        binding.textTitleCreateProfile.setOnClickListener {
            onBackPressed()
        }
        // An empty default means a missing key is treated like an absent number.
        val str = pref.getString("PREF_KEY_PHONE_NUMBER", "")
        // A stored phone number means there is nothing to create here
        if (!str.isNullOrEmpty()) finish()
        // This runs even after finish() was called above, because finish() only schedules the
        // close; onDestroy clears the flag again.
        Constants.SHOW_CREATEAPP = "on"
    }

    override fun onResume() {
        super.onResume()
        Constants.foregroundActivity = MainActivity::class.java.simpleName
        // The screen model is rebuilt on every resume and reaches the layout through the
        // showCreateScreenModel observer below.
        viewModel.setShowCreateScreenModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        Constants.SHOW_CREATEAPP = ""
    }

    fun observe() {
        // Observers are registered once and bound to this activity's lifecycle, so updates stop
        // when it is destroyed.
        viewModel.isLoading.observe(this, Observer { binding.isLoading = it })

        // The failure and error paths show the same localized message. The positive button is
        // added only when the localization map holds its text, and tapping it finishes as
        // canceled.
        viewModel.apiFailure.observe(this, Observer<String> {
            showAlertDialog {
                setMessage(
                    Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
                Constants.localizationMap?.let {
                    it[LocalizationConstants.alertProfileEditButtonError]?.run {
                        positiveButton(
                            this
                        ) { _ -> stopActivity(false) }
                    }
                }
            }
        })

        viewModel.apiError.observe(this, Observer<ApiError> {
            showAlertDialog {
                setMessage(
                    Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
                Constants.localizationMap?.let {
                    it[LocalizationConstants.alertProfileEditButtonError]?.run {
                        positiveButton(
                            this
                        ) { _ -> stopActivity(false) }
                    }
                }
            }
        })

        // Any verify result counts as success; its contents are not read here.
        viewModel.apiResponse.observe(this, Observer<VerifyResult> {
            stopActivity(true)
        })

        viewModel.showCreateScreenModel.observe(this, Observer<ShowCreateScreenModel> {
            binding.showCreateScreenModel = it
        })


    }

    /**
     * The intent carries no extras, so the caller learns only the result code.
     */
    fun stopActivity(isSuccess: Boolean) {
        val intent = Intent()
        if (isSuccess) setResult(RESULT_OK, intent)
        else setResult(RESULT_CANCELED, intent)
        finish()
    }

    fun phoneLogin() {
        evtetraStart()
    }

    fun evtetraStart() {
        Answers.getInstance().logCustom(CustomEvent("Evtetra-request"))
        // onSuccess hands the session id to the view model, which drives the observers above.
        // onFail only logs, leaving the screen open so the user can tap the button again.
        EvteTra.startVerification(this, object : VerifyCompleteListener {
            override fun onSuccess(sessionId: String) {
                viewModel.doVerfiicationKit(sessionId)
                Answers.getInstance().logCustom(CustomEvent("Evtetra-onSuccess"))

            }

            override fun onFail(error: EvteTraError) {
                Answers.getInstance().logCustom(CustomEvent("Evtetra-onFail"))
                Log.i("asdas", error.message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on to EvteTra, since its verification flow is started
        // from this activity.
        EvteTra.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back also fires from the title text. It opens MainActivity with a slide animation, then
     * finishes this screen as canceled.
     */
    override fun onBackPressed() {
        startActivity(MainActivity.newInstance(this, 0))
        overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down)
        stopActivity(false)
    }

    companion object {
        /**
         * The intent has no extras; the screen takes all its state from the view model and
         * preferences.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, ShowCreateProfileActivity::class.java)
        }
    }
}
