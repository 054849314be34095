package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.event.ExpireEvent
import com.evtetra.sdk.databinding.VkFragmentCodeVerificationBinding
import com.evtetra.sdk.ui.flashcall.TimerState
import com.evtetra.sdk.ui.uimodel.CodeVerificationScreenFlow
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.CopyCodeUtility
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.CodeVerificationVm
import com.evtetra.sdk.viewmodel.VerificationActVm

/**
 * Code entry after an OTP was sent by SMS (OtpFlow) or WhatsApp (WhatsappFlow); a copied code of
 * the right length fills the boxes.
 */
internal class CodeVerificationFragment :
    BaseFragment<CodeVerificationVm, VkFragmentCodeVerificationBinding>() {

    override val viewModelClass: Class<CodeVerificationVm> = CodeVerificationVm::class.java

    private val verificationVm by lazy {
        ViewModelProvider(requireActivity())[VerificationActVm::class.java]
    }

    private val flow: CodeVerificationScreenFlow? by lazy {
        arguments?.getParcelable(KEY_FLOW)
    }

    private val codeLength: Int
        get() = when (val current = flow) {
            is CodeVerificationScreenFlow.OtpFlow -> current.sendOtpResult?.otpCodeLength ?: DEFAULT_LENGTH
            is CodeVerificationScreenFlow.WhatsappFlow -> current.length
            null -> DEFAULT_LENGTH
        }

    private val timeout: Int?
        get() = when (val current = flow) {
            is CodeVerificationScreenFlow.OtpFlow -> current.sendOtpResult?.timeout
            is CodeVerificationScreenFlow.WhatsappFlow -> current.timeout
            null -> null
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentCodeVerificationBinding.inflate(inflater, container, false)
        binding.edtOtpCode.initLayout(codeLength, 40)
        binding.btnContinue.setOnClickListener { viewModel.checkOtp(binding.edtOtpCode.text) }
        viewModel.showTexts()
        viewModel.startCounter(timeout)
        subscribeTexts()
        subscribeResults()
        viewLifecycleOwner.lifecycle.addObserver(CopyCodeUtility(this, codeLength) {
            binding.edtOtpCode.setCopyText(it)
            viewModel.checkOtp(it)
        })
        return binding.root
    }

    override fun normalFlowScreenInit() {
        super.normalFlowScreenInit()
        binding.cpDoYouHaveProblem.initNormal(
            fragment = this,
            sendCodeAgain = { viewModel.resendCode(); Unit },
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.NumberResendDifferentway,
            doYouHaveProblemText = viewModel.doYouHaveProblem
        )
    }

    override fun fallbackFlowScreenInit() {
        super.fallbackFlowScreenInit()
        binding.cpDoYouHaveProblem.initFallback(
            fragment = this,
            sendCodeAgain = { viewModel.resendCode(); Unit },
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.NumberResend,
            useDifferentWayText = viewModel.useDifferentWay,
            otherChoosesText = viewModel.useOtherChooses,
            doYouHaveProblemText = viewModel.doYouHaveProblem
        )
    }

    private fun subscribeTexts() {
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.checkSms.bindSpannable(viewLifecycleOwner, binding.tvCheckSms)
        viewModel.continueText.bindText(viewLifecycleOwner, binding.btnContinue.textView)
    }

    private fun subscribeResults() {
        viewModel.timerState.observeNotNull(viewLifecycleOwner) { state ->
            when (state) {
                is TimerState.Running -> binding.tvRemainingTime.text = state.time
                is TimerState.Expired ->
                    replaceFragment(VerificationFailFragment.newInstance(ExpireEvent.OtpExpireEvent))
            }
        }
        viewModel.validationCheckResult.observeNotNull(viewLifecycleOwner) {
            replaceFragment(OtpSuccessFragment.newInstance(it))
        }
        viewModel.validationError.observeNotNull(viewLifecycleOwner) {
            replaceFragment(VerificationFailFragment.newInstance())
        }
        viewModel.errorDialogModel.observeNotNull(viewLifecycleOwner) {
            showMessageDialog(it) { _binding?.edtOtpCode?.clearEditTexts() }
        }
    }

    companion object {
        private const val KEY_FLOW = "KEY_FLOW"
        private const val DEFAULT_LENGTH = 6

        fun newInstance(flow: CodeVerificationScreenFlow) = CodeVerificationFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_FLOW, flow) }
        }
    }
}
