/*
 * Shows a screen that either shares an invitation text for a phone number through a system chooser
 * or sends a follow request through the view model, depending on the IS_INVITATION argument. The
 * newInstance overloads pack the arguments, and onResume copies them into the view model and the
 * binding on every resume. observe() connects the view model's LiveData to the binding and to
 * alert dialogs. The send button first requires a stored phone number, then consults followState,
 * which starts empty, may come from the arguments, and becomes "waiting" after any apiResponse
 * emission. onResume can also open a rating dialog that routes high scores to a store page and low
 * scores to the contact screen.
 */
package com.lanberex.findnow.ui.invitation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.orhanobut.logger.Logger
import com.lanberex.findnow.FindNowApplication
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseFragment
import com.lanberex.findnow.databinding.FragmentSendInvitationBinding
import com.lanberex.findnow.extentions.replaceFragment
import com.lanberex.findnow.ui.commonpremium.CommonPremiumActivity
import com.lanberex.findnow.ui.contactus.ContactUsFragment
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.main.MainViewModel
import com.lanberex.findnow.ui.profile.showcreate.ShowCreateProfileActivity
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.inflate
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class SendInvitationFragment : BaseFragment() {

    private val binding: FragmentSendInvitationBinding by inflate(R.layout.fragment_send_invitation)
    val viewModel: SendInvitationViewModel by viewModel()
    /**
     * Refreshed from the arguments in every onResume, so the click handler always sees the mode
     * the fragment was created with.
     */
    private var isInvitation = false
    /**
     * Makes sure the screen-view event is sent at most once per fragment instance, even though
     * onResume runs again after each return to the screen.
     */
    private var eventSend = false
    /**
     * An empty string means no known state. "waiting" and "accepted" both stop a new invitation or
     * request from being sent.
     */
    private var followState = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe()
        binding.buttonSendRequest.setOnClickListener {
            // An empty stored phone number means no profile exists yet, so the user is sent to
            // profile creation before any other check runs.
            if (PreferenceHelper[pref, "PREF_KEY_PHONE_NUMBER", ""].isNullOrEmpty()) {
                goShowCreateProfileActivity()
            } else {
                // Example: followState is "waiting" in invitation mode. This logs
                // send_invitation_exceeded, shows the waiting alert, and returns without sending
                // anything.
                if (followState == "waiting" || followState == "accepted") {
                    if (isInvitation)
                        FirebaseEventSender.sendSingle(
                            "send_invitation_exceeded",
                            activity as MainActivity
                        )
                    else FirebaseEventSender.sendSingle("send_request_exceeded", activity as MainActivity)
                    if (followState == "waiting") {
                        showCustomAlertDialog(Constants.localizationMap?.get(LocalizationConstants.alertInviteIsWaiting), viewModel.phoneNo)
                        return@setOnClickListener
                    } else if (followState == "accepted") {
                        showCustomAlertDialog(Constants.localizationMap?.get(LocalizationConstants.alertInviteIsAccepted), viewModel.phoneNo)
                        return@setOnClickListener
                    }
                }

                // Reached only when followState is neither "waiting" nor "accepted".
                if (isInvitation) {
                    FirebaseEventSender.sendSingle("send_invitation_success", activity as MainActivity)
                    // The chooser is opened first, and then the view model records an invite
                    // event.
                    sendInvitation()
                    viewModel.sendInvitationEvent(true, "invite")
                } else {
                    goToQuery()
                }
            }
        }
    }

    /**
     * Repeats the phone-number check so the call is also guarded when made from outside the click
     * handler. A successful request later emits apiResponse, which sets followState to "waiting",
     * so a second tap shows the waiting alert.
     */
    private fun goToQuery() {
        if (PreferenceHelper[pref, "PREF_KEY_PHONE_NUMBER", ""].isNullOrEmpty()) {
            goShowCreateProfileActivity()
        } else {
            viewModel.sendFollowRequest()
            FirebaseEventSender.sendSingle("send_request_success", activity as MainActivity)
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent. The second EXTRA_TEXT put replaces the first, so the
     * shared text is viewModel.invitationText.
     */
    fun sendInvitation() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"

            putExtra(Intent.EXTRA_TEXT, "")
            // The jid extra combines the phone number with a fixed address suffix.
            putExtra("jid", "${viewModel.phoneNo}@s.whatsapp.net")
            putExtra(Intent.EXTRA_TEXT, viewModel.invitationText)
        }
        // Wrapping the intent in createChooser shows the app picker on every send, instead of
        // reusing a default app.
        startActivity(Intent.createChooser(sendIntent, "Share"))
    }

    /**
     * Called from onActivityCreated with viewLifecycleOwner, so the observers stop when the view
     * is destroyed.
     */
    fun observe() {
        viewModel.inviteScreenModel.observe(viewLifecycleOwner, {
            binding.inviteScreenModel = it
            Logger.json(it.toString())
        })
        viewModel.requestScreenModel.observe(viewLifecycleOwner, {
            binding.requestScreenModel = it
            Logger.json(it.toString())
        })
        // API errors and failures both show their toString() text in the same alert dialog as the
        // phone number.
        viewModel.apiError.observe(viewLifecycleOwner, Observer {
            showCustomAlertDialog(it.toString(), viewModel.phoneNo)
        })
        viewModel.apiFailure.observe(viewLifecycleOwner, Observer {
            showCustomAlertDialog(it.toString(), viewModel.phoneNo)
        })
        // Any emission sets "waiting", whatever the response contains.
        viewModel.apiResponse.observe(viewLifecycleOwner, Observer {
            followState = "waiting"
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.isLoading = it
        })
    }

    /**
     * Reads the arguments on every resume. PHONE_NUMBER is required in both modes, and REPLACE_KEY
     * and INVITATION_URL are also required in invitation mode. The !! reads throw if any of these
     * is missing.
     */
    override fun onResume() {
        super.onResume()

        arguments?.run {
            isInvitation = getBoolean(IS_INVITATION)
            if (!eventSend) {
                if (isInvitation)
                    FirebaseEventSender.sendSingle("send_invitation_screen", activity as MainActivity)
                else FirebaseEventSender.sendSingle("send_request_screen", activity as MainActivity)
                eventSend = true
            }
            viewModel.phoneNo = getString(PHONE_NUMBER)!!
            if (isInvitation) {
                viewModel.setInviteScreenModel()
                viewModel.replaceKey = getString(REPLACE_KEY)!!
                viewModel.invitationUrl = getString(INVITATION_URL)!!
            } else {
                viewModel.setRequestScreenModel()
                viewModel.hasFollowed = getBoolean(HAS_FOLLOWED)
                val tempFollowState  = getString(FOLLOW_STATE)
                // A null or empty FOLLOW_STATE keeps the current value, so a "waiting" set by
                // apiResponse survives later resumes.
                if (tempFollowState?.isNotEmpty() == true) {
                    followState = tempFollowState
                }
            }
            // Runs after the view model fields are set, so the layout binds the values just read.
            binding.apply {
                phoneNumber = viewModel.phoneNo
                isInvitation = this@SendInvitationFragment.isInvitation
                hasFollowed = viewModel.hasFollowed
            }
        }

        // Saving the time before the dialog opens means later resumes inside the required duration
        // skip the dialog.
        if (Constants.accountInformation?.isRateShowInInvite == true && viewModel.isLastSendedTimeLongerThanRequestedDuration()) {
            viewModel.saveLastRateSendedTime()
            // When isUsedTrial is true, is3Days is true and the standard rating texts are used.
            // Otherwise the trial-rating texts are used.
            showRateUsAlertDialog(Constants.accountInformation?.isUsedTrial == true, {})
        }

    }

    /**
     * Fetches the ad keys first. It returns without navigating when
     * FindNowApplication.isActivityVisible() is true. Otherwise it clears Constants.showAdd and
     * opens the premium screen with EXTRA_INVITATION_TYPE_NUMBER and the given type.
     */
    fun goToPremiumActivity(type:Int){
        AdUtils.getAddKeys("afterLimitLanding")
        if (FindNowApplication.isActivityVisible()) {
            return
        }
        activity?.run {
            Constants.showAdd = false
            this@SendInvitationFragment.startActivity(
                CommonPremiumActivity.newInstance(
                    this,
                    EXTRA_INVITATION_TYPE_NUMBER,
                    false,
                    type
                )
            )
            overridePendingTransition(
                R.anim.anim_slide_up,
                R.anim.anim_slide_down
            )
        }
    }

    //if user didn't create account yet let user create
    fun goShowCreateProfileActivity() {
        // startActivityForResult is called on the host activity, so the result with code
        // EXTRA_REQUEST_CREATE_ACCOUNT_KEY (919) is delivered to that activity.
        activity?.run {
            startActivityForResult(
                ShowCreateProfileActivity.newInstance(this),
                EXTRA_REQUEST_CREATE_ACCOUNT_KEY
            )
            overridePendingTransition(
                R.anim.anim_slide_up,
                R.anim.anim_no_change
            )
        }
    }

    /**
     * These fields are shared across calls to showRateUsAlertDialog. The builder is created once
     * and gets a new view on each call.
     */
    var builder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null

    @SuppressLint("InflateParams")
    protected fun showRateUsAlertDialog(is3Days: Boolean, handleClick: (() -> Unit) = {}) {
        activity?.let {
            // Skips the dialog when the host activity is closing, because a dialog cannot be shown
            // on a finishing window.
            if (it.isFinishing) return
            val layoutInflater = LayoutInflater.from(it)
            val dialogView = layoutInflater.inflate(R.layout.dialog_rate_us, null)

          // The builder and the dialog are kept in fields. The dialog is created again on each
          // call unless one is already showing.
          if (builder == null)  builder = AlertDialog.Builder(it)
            builder!!.setView(dialogView)

            val tvTitle = dialogView.findViewById<TextView>(R.id.textview_title)
            val tvDescription = dialogView.findViewById<TextView>(R.id.textview_description)
            val btnSendRating =  dialogView.findViewById<Button>(R.id.button_send_rating)
            val btnCancel =  dialogView.findViewById<Button>(R.id.button_cancel)
            val ratingBar = dialogView.findViewById<SimpleRatingBar>(R.id.rating_bar)

            if (dialog?.isShowing != true) {
                dialog = builder!!.create()
            }

            val title: String?
            val description: String?
            val sendBtnText: String?

            if(!is3Days){

                title = Constants.localizationMap?.get(LocalizationConstants.title3DaysTrialRating)
                description = Constants.localizationMap?.get(LocalizationConstants.description3DaysTrialRating)
                sendBtnText = Constants.localizationMap?.get(LocalizationConstants.buttonSend3DaysTrialRating)

            }else {

                title = Constants.localizationMap?.get(LocalizationConstants.titleRating)
                description = Constants.localizationMap?.get(LocalizationConstants.descriptionRating)
                sendBtnText = Constants.localizationMap?.get(LocalizationConstants.buttonSendRating)

            }
            // If a key is missing from the localization map, or the map itself is null, the
            // built-in string resource is shown instead.
            tvTitle.text = title ?: resources.getString(R.string.rate_us_title)
            tvDescription.text = description ?: resources.getString(R.string.rate_us_desc)
            btnSendRating.text = sendBtnText ?: resources.getString(R.string.rate_us_button_text)


            // The dialog is dismissed before navigating. handleClick runs after either branch.
            btnSendRating.setOnClickListener {
                dialog?.dismiss()
                // high ratings go to the store, low ones to the contact form
                if (ratingBar.rating >= 4) goToRateUs() else contactUsFragment()
                handleClick()
            }
            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }
            // A rating of 0 disables the send button, and any positive rating enables it again.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                btnSendRating.isEnabled = rating > 0
            }

            if (!it.isFinishing) {
                // The dialog is shown only while the fragment is attached and visible and the
                // dialog is not already on screen, which avoids stacked dialogs.
                if (isAdded && isVisible && dialog?.isShowing == false) {
                    dialog?.let{ dialog ->
                        dialog.show()
                    }
                }


            }
        }
    }

    /**
     * Opens the store page with NO_HISTORY and MULTIPLE_TASK. The "opened before" preference is
     * set only if this first start succeeds. If no activity handles the intent, the same address
     * is tried again without flags, and the preference is not set.
     */
    private fun goToRateUs(){
        val goToRateUs =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=comÃ§.lanberex.findnow"))
        goToRateUs.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToRateUs)
            PreferenceHelper[pref, "PREF_KEY_IS_RATE_US_OPENED_BEFORE"] = true
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=comÃ§.lanberex.findnow")
                )
            )

        }
    }

    /**
     * Switches the main navigation to SETTINGS, then adds ContactUsFragment to the container under
     * its tag. Both casts require the host to be MainActivity.
     */
    fun contactUsFragment(){
        (activity as MainActivity).navigate(MainViewModel.MenuItem.SETTINGS, true)
        (activity as AppCompatActivity).replaceFragment(
            R.id.container_fragment, ContactUsFragment.newInstance(),
            "CONTACT_US_FRAGMENT",
            true
        )
    }

    /**
     * Keys for the argument bundle, shared by the newInstance factories and onResume.
     */
    companion object {
        val PHONE_NUMBER = "PHONE_NUMBER"
        val IS_INVITATION = "IS_INVITATION"
        val INVITATION_URL = "INVITATION_URL"
        val REPLACE_KEY = "REPLACE_KEY"
        val HAS_FOLLOWED = "HAS_FOLLOWED"
        val FOLLOW_STATE = "FOLLOW_STATE"
        const val EXTRA_MARKET_REQUEST_CODE = 120
        const val EXTRA_INVITATION_REQUEST_CODE = 121
        const val EXTRA_INVITATION_TYPE_NUMBER = 250
        /**
         * Request code for the profile-creation screen started in goShowCreateProfileActivity.
         */
        val EXTRA_REQUEST_CREATE_ACCOUNT_KEY = 919

        /**
         * Factory for invitation mode. It supplies the phone number, replace key and URL that
         * onResume reads with !!, and it leaves HAS_FOLLOWED and FOLLOW_STATE unset.
         */
        fun newInstance(
            paramPhoneNumber: String,
            paramIsInvitation: Boolean,
            paramReplaceKey: String,
            paramInvitationUrl: String
        ): SendInvitationFragment {
            val fragment = SendInvitationFragment()
            val bundle = Bundle()
            bundle.run {
                putString(PHONE_NUMBER, paramPhoneNumber)
                putString(INVITATION_URL, paramInvitationUrl)
                putString(REPLACE_KEY, paramReplaceKey)
                putBoolean(IS_INVITATION, paramIsInvitation)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Factory for request mode. It puts no REPLACE_KEY or INVITATION_URL, so passing true for
         * paramIsInvitation makes the !! reads in onResume throw. A null followState leaves the
         * fragment's followState empty.
         */
        fun newInstance(
            paramIsInvitation: Boolean,
            paramPhoneNumber: String,
            paramHasFollowed: Boolean,
            followState: String?
        ): SendInvitationFragment {
            val fragment = SendInvitationFragment()
            val bundle = Bundle()
            bundle.run {
                putString(PHONE_NUMBER, paramPhoneNumber)
                putBoolean(IS_INVITATION, paramIsInvitation)
                putBoolean(HAS_FOLLOWED, paramHasFollowed)
                putString(FOLLOW_STATE, followState)
            }
            fragment.arguments = bundle
            fragment.arguments = bundle
            return fragment
        }
    }
}
