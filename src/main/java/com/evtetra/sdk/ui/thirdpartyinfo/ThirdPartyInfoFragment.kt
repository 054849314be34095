/*
 * Runs a verification screen where the user confirms through WhatsApp or Telegram, depending on
 * the selected method. onCreateView inflates the binding, asks ThirdPartyInfoVm to load parameters
 * and texts, then wires the observers and the send button. Pressing send calls startValidation,
 * sometimes after a confirmation dialog. The returned deeplink is launched and its reference is
 * stored in the fragment arguments. Each onResume passes that stored reference to checkValidation,
 * and the result replaces this fragment with a success or failure screen while clearing the
 * reference.
 */
package com.evtetra.sdk.ui.thirdpartyinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.R
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.ui.dialog.MessageDialog
import com.evtetra.sdk.ui.otp.OtpSuccessFragment
import com.evtetra.sdk.ui.otp.VerificationFailFragment
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.startDeepLink
import com.evtetra.sdk.utils.visibleIf
import com.evtetra.sdk.databinding.VkFragmentThirdpartyInfoBinding
import com.evtetra.sdk.viewmodel.ThirdPartyInfoVm
import com.evtetra.sdk.viewmodel.VerificationActVm

class ThirdPartyInfoFragment :
    BaseFragment<ThirdPartyInfoVm, VkFragmentThirdpartyInfoBinding>() {

    companion object {
        private const val KEY_REFERENCE_ID = "key_ref_id"
        /**
         * Request code passed to startDeepLink together with the deeplink.
         */
        private const val EXTRA_FOR_WHATSAPP_INFO_INTENT = 255

        fun newInstance(): ThirdPartyInfoFragment =
            ThirdPartyInfoFragment()
    }

    override val viewModelClass: Class<ThirdPartyInfoVm> =
        ThirdPartyInfoVm::class.java

    /**
     * Scoped to the activity, so this is the VerificationActVm instance shared with the activity,
     * and it is created on first access. That access must come after attachment, because
     * requireActivity throws otherwise.
     */
    private val verificationVm: VerificationActVm by lazy {
        ViewModelProvider(requireActivity()).get(VerificationActVm::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be assigned before the calls below, since initValidationMethod and the
        // subscriptions read views from it.
        _binding = VkFragmentThirdpartyInfoBinding.inflate(inflater, container, false)
        initRequests()
        initValidationMethod()
        subscribes()
        setOnClickListeners()
        subscribeError()
        return binding.root
    }

    override fun fallbackFlowScreenInit() {
        super.fallbackFlowScreenInit()
        // The fallback variant also passes the different-way and other-choices texts, while the
        // normal variant below passes only the trouble text; both use the NumberDifferentWay
        // dialog flow.
        binding.cpDoYouHaveProblem.initFallback(
            fragment = this,
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.NumberDifferentWay,
            useDifferentWayText = viewModel.anotherAuthText,
            otherChoosesText = viewModel.useOtherChooses,
            doYouHaveProblemText = viewModel.havingTroubleText
        )
    }

    override fun normalFlowScreenInit() {
        super.normalFlowScreenInit()
        binding.cpDoYouHaveProblem.initNormal(
            fragment = this,
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.NumberDifferentWay,
            doYouHaveProblemText = viewModel.havingTroubleText
        )
    }


    private fun initValidationMethod() {
        // Any method other than TELEGRAM, including null, gets the WhatsApp icon; both cases reuse
        // the same ivWhatsapp view.
        when (viewModel.selectedValidationMethod) {
            ValidationMethod.TELEGRAM -> initTelegram()
            else -> initWhatsapp()
        }
    }

    private fun initWhatsapp() {
        binding.ivWhatsapp.setImageResource(R.drawable.vk_icon_whatsapp_green)
    }

    private fun initTelegram() {
        binding.ivWhatsapp.setImageResource(R.drawable.vk_icon_telegram_blue)
    }

    override fun onResume() {
        super.onResume()
        // A reference exists only after a deeplink was launched and before a result arrived.
        // Missing arguments or a missing key skip the check, as on first display.
        arguments?.let {
            it.getString(KEY_REFERENCE_ID)?.let { reference ->
                viewModel.checkValidation(reference)
            }
        }
    }

    private fun initRequests() {
        viewModel.getInitParams()
        viewModel.setDefaultParams()
        viewModel.showTexts()
    }

    private fun subscribes() {
        subscribeStartValidation()
        subscribeValidationResult()
        subscribeValidationErrorResult()
        subscribeTexts()
    }

    private fun subscribeValidationErrorResult() {
        viewModel.validationErrorResult.observeNotNull(viewLifecycleOwner) {
            // Storing null makes getString return null, so a later onResume does not check this
            // reference again.
            arguments?.putString(KEY_REFERENCE_ID, null)
            replaceFragment(VerificationFailFragment.newInstance())
        }
    }

    private fun subscribeValidationResult() {
        viewModel.validationResult.observeNotNull(viewLifecycleOwner) {
            arguments?.putString(KEY_REFERENCE_ID, null)
            // validationStatus is nullable, so only an explicit true opens OtpSuccessFragment with
            // the result; false or null leads to VerificationFailFragment.
            replaceFragment(
                if (it.validationStatus == true) OtpSuccessFragment.newInstance(it)
                else VerificationFailFragment.newInstance()
            )
        }
    }

    private fun setOnClickListeners() {
        sendButtonClickListener()
    }

    private fun sendButtonClickListener() {
        binding.btnSendCode.setOnClickListener {
            // The confirmation dialog appears only for WhatsApp when dialogVisibility is set. Its
            // message is the current description value as a string, and validation starts only
            // from the positive button. Telegram, or WhatsApp with the dialog off, starts at once,
            // and a null method starts nothing.
            if (viewModel.selectedValidationMethod == ValidationMethod.WHATSAPP
                && viewModel.dialogVisibility
            ) {
                MessageDialog.newInstance(message = viewModel.description.value.toString())
                    .doOnPositiveClicked {
                        viewModel.selectedValidationMethod?.let { method ->
                            viewModel.startValidation(
                                method
                            )
                        }
                    }
                    .show(childFragmentManager, tag)
            } else {
                viewModel.selectedValidationMethod?.let { method -> viewModel.startValidation(method) }
            }
        }
    }

    private fun subscribeStartValidation() {
        viewModel.startValidationResult.observeNotNull(viewLifecycleOwner) {
            // The Boolean from startDeepLink decides the branch: true keeps the reference for the
            // resume check, and false shows the general alert dialog instead.
            if (requireActivity()
                    .startDeepLink(it.deeplink, EXTRA_FOR_WHATSAPP_INFO_INTENT)
            ) {
                // Keep the reference so onResume can check the validation when the user returns
                arguments =
                    Bundle().apply {
                        putString(KEY_REFERENCE_ID, it.reference)
                    }
            } else {
                showMessageDialog(
                    MessageDialogModel(
                        message = "android.alert.general.message",
                        title = "android.alert.general.title"
                    )
                )
            }
        }
    }

    private fun subscribeTexts() {
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.priceInfo.bindText(viewLifecycleOwner, binding.tvPriceInfo)
        viewModel.sendCodeButtonText.bindText(viewLifecycleOwner, binding.btnSendCode.textView)
        // The description feeds both the spannable text of tvBotInfo and, through
        // descriptionVisibility, whether that view is shown. The same value is the dialog message
        // in sendButtonClickListener.
        viewModel.description.bindSpannable(viewLifecycleOwner, binding.tvBotInfo)
        viewModel.descriptionVisibility.visibleIf(viewLifecycleOwner, binding.tvBotInfo)
    }

    private fun subscribeError() {
        // Error dialog models from the view model are shown through the same showMessageDialog
        // used for the deeplink failure alert.
        viewModel.errorDialogModel.observeNotNull(viewLifecycleOwner) {
            showMessageDialog(it)
        }
    }

}
