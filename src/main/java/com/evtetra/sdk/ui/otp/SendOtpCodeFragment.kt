/*
 * Shows the screen that asks the user to send a verification SMS and routes to a success or
 * failure screen once the view model reports a result. Texts come from SendOtpVm and are bound to
 * views in onCreateView. The send button marks the view model and then opens an SMS intent built
 * from the InboundModel passed in the arguments. When the fragment resumes and the view model says
 * this is not the first opening, it asks for a validation check. The result observer then replaces
 * this fragment.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.response.otp.InboundModel
import com.evtetra.sdk.databinding.VkFragmentSendOtpBinding
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.startIfExist
import com.evtetra.sdk.utils.toSmsIntent
import com.evtetra.sdk.viewmodel.SendOtpVm
import com.evtetra.sdk.viewmodel.VerificationActVm

class SendOtpCodeFragment : BaseFragment<SendOtpVm, VkFragmentSendOtpBinding>() {

    override val viewModelClass: Class<SendOtpVm> = SendOtpVm::class.java
    /**
     * Activity-scoped, so this is the same VerificationActVm instance that other fragments of the
     * host activity get; the problem component uses it.
     */
    private val verificationVm by lazy {
        ViewModelProvider(requireActivity()).get(VerificationActVm::class.java)
    }
    /**
     * Null when the fragment was created without newInstance; the send button then launches
     * nothing.
     */
    private val inboundModel by lazy {
        arguments?.getParcelable<InboundModel>(
            KEY_INBOUND_MODEL
        )
    }

    companion object {
        private const val KEY_INBOUND_MODEL = "KEY_INBOUND_MODEL"

        /**
         * Use this factory so the arguments bundle holds the model the send button needs.
         */
        fun newInstance(inboundModel: InboundModel) =
            SendOtpCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_INBOUND_MODEL, inboundModel)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentSendOtpBinding.inflate(inflater, container, false)
        viewModel.showTexts()
        subscribeTexts()
        subscribeValidationCheck()
        binding.btnSend.setOnClickListener {
            // Set before leaving for the SMS app, because onResume runs again when the user comes
            // back and that is where the check happens.
            viewModel.setResumeScreenFlag()
            // If the model is missing or toSmsIntent yields null, the tap only sets the flag.
            inboundModel?.toSmsIntent()?.let { it.startIfExist(requireContext()) }
        }

        return binding.root
    }

    override fun normalFlowScreenInit() {
        super.normalFlowScreenInit()

        binding.cpDoYouHaveProblem.initNormal(
            this, null, verificationVm, DoYouHaveProblemScreenFlow.NumberDifferentWay,
            viewModel.doYouHaveProblem
        )
    }

    override fun fallbackFlowScreenInit() {
        super.fallbackFlowScreenInit()

        binding.cpDoYouHaveProblem.initFallback(
            this, null, verificationVm, DoYouHaveProblemScreenFlow.NumberDifferentWay,
            viewModel.useDifferentWay, viewModel.useOtherChooses, viewModel.doYouHaveProblem
        )
    }


    private fun subscribeTexts() {
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.sendButton.bindText(viewLifecycleOwner, binding.btnSend.textView)
        viewModel.priceInfo.bindText(viewLifecycleOwner, binding.tvPriceInfo)
        viewModel.terms.bindText(viewLifecycleOwner, binding.tvTerms)
    }

    private fun subscribeValidationCheck() {
        // A null validationStatus changes nothing and the screen stays. True stops loading and
        // shows success with the whole result. False shows the failure screen without an expire
        // event.
        viewModel.validationCheckResult.observeNotNull(viewLifecycleOwner) {
            it.validationStatus?.let { status ->
                if (status) {
                    viewModel.loadingState.postValue(false)
                    replaceFragment(OtpSuccessFragment.newInstance(it))
                } else if (!status) {
                    replaceFragment(VerificationFailFragment.newInstance())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs only when the view model reports that this is not the first opening.
        if (!viewModel.isOpenFirstTime)
            viewModel.checkValidation()
    }

}
