/*
 * Drives the flash-call verification screen. It receives a SendCallResult through its arguments,
 * starts the view model's countdown with that result's timeout and shows its formatted phone
 * number. While the fragment is resumed, a broadcast receiver picks up the incoming caller number
 * and passes it to FlashCallVm.verifyCall. The fragment observes view-model streams: a validation
 * result moves to OtpSuccessFragment, while timer expiry, validation errors and dialog errors move
 * to VerificationFailFragment, and an init error is handed back to the host activity.
 * CallReceiver's added flag is set in onCreateView and onResume and cleared in onPause.
 */
package com.evtetra.sdk.ui.flashcall

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.base.BaseVerificationActivity
import com.evtetra.sdk.callreceiver.CallReceiver
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.core.model.event.ExpireEvent
import com.evtetra.sdk.core.model.response.call.SendCallResult
import com.evtetra.sdk.databinding.VkFragFlashCallBinding
import com.evtetra.sdk.ui.otp.OtpSuccessFragment
import com.evtetra.sdk.ui.otp.VerificationFailFragment
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.percentageOf
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.formatPhoneNumber
import com.evtetra.sdk.viewmodel.FlashCallVm
import com.evtetra.sdk.viewmodel.VerificationActVm
import kotlinx.coroutines.launch

class FlashCallFragment : BaseFragment<FlashCallVm, VkFragFlashCallBinding>() {

    override val viewModelClass: Class<FlashCallVm> = FlashCallVm::class.java

    /**
     * Read once, on first access, from the arguments set by newInstance. It is null when no result
     * was passed, and then the counter, the number display and the error-screen switch are all
     * skipped.
     */
    private val callResult: SendCallResult? by lazy {
        arguments?.getParcelable(EXTRA_CALL_RESULT)
    }

    /**
     * Scoped to the activity, so this instance is shared with the activity and its other
     * fragments; it is passed on to the problem-help component.
     */
    private val verificationVm: VerificationActVm by lazy {
        ViewModelProvider(requireActivity()).get(VerificationActVm::class.java)
    }

    /**
     * Handles the PHONE_NUMBER_FILTER broadcast registered in onResume; the caller number comes in
     * the PHONE_NUMBER extra, and a missing number is sent as an empty string.
     */
    private var phoneCallReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val callerNumber = intent?.getStringExtra("PHONE_NUMBER")
            // When the expected code length is known, only the last digits of the caller number are verified
            val job = callResult?.length?.let {
                with(viewModel) {
                    verifyCall(
                        callResult?.phoneNumber,
                        callerNumber?.takeLast(callResult?.length ?: 0) ?: ""
                    )
                }
            }
            // job is null when the call result or its length is null, because the let block did
            // not run; in that case the whole caller number is verified.
            if (job == null) {
                viewModel.verifyCall(callResult?.phoneNumber, callerNumber ?: "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be set before the subscribe calls below, because their observers write
        // into its views.
        _binding = VkFragFlashCallBinding.inflate(inflater, container, false)

        viewModel.showTexts()
        // The countdown and the number display start only when a call result was passed in.
        callResult?.let {
            viewModel.startCounter(it.timeout)
            showPhoneNumber(it.phoneNumber)
        }
        binding.tvCountryName.text = viewModel.selectedCountry?.title
        CallReceiver.setFlashCallFragmentIsAdded(true)

        subscribeTexts()
        subscribeRemainingTime()
        subscribeValidationResult()
        subscribeError()
        subscribeInitError()

        return binding.root
    }

    /**
     * The fallback variant of the problem-help component uses the Number dialog flow and also
     * passes the different-way and other-options texts.
     */
    override fun fallbackFlowScreenInit() {
        super.fallbackFlowScreenInit()
        binding.cpDoYouHaveProblem.initFallback(
            fragment = this@FlashCallFragment,
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.Number,
            useDifferentWayText = viewModel.useDifferentWay,
            otherChoosesText = viewModel.useOtherChooses,
            doYouHaveProblemText = viewModel.doYouHaveProblem
        )
    }

    /**
     * The normal variant uses the NumberDifferentWay dialog flow and passes only the problem text.
     */
    override fun normalFlowScreenInit() {
        super.normalFlowScreenInit()
        binding.cpDoYouHaveProblem.initNormal(
            fragment = this@FlashCallFragment,
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.NumberDifferentWay,
            doYouHaveProblemText = viewModel.doYouHaveProblem
        )
    }

    private fun subscribeRemainingTime() {
        viewModel.timerState.observeNotNull(viewLifecycleOwner) { timerState ->
            when (timerState) {
                is TimerState.Expired -> showErrorScreen()
                is TimerState.Running -> {
                    binding.tvRemainingTime.text = timerState.time
                    // Progress is 100 minus countTime's percentage of the call timeout; the
                    // timeout falls back to 60 when there is no call result.
                    binding.progressBar.progress =
                        100 - timerState.countTime.percentageOf(callResult?.timeout ?: 60)
                }
            }
        }
    }

    private fun subscribeTexts() = lifecycleScope.launch {
        viewModel.waitForCall.bindText(viewLifecycleOwner, binding.tvPleaseWait)
    }

    private fun subscribeValidationResult() {
        viewModel.validationCheckResult.observeNotNull(viewLifecycleOwner) { result ->
            replaceFragment(OtpSuccessFragment.newInstance(result))
        }
    }

    private fun subscribeError() {
        // Validation errors and error-dialog models both lead to the same failure screen; their
        // content is not shown here.
        viewModel.validationError.observeNotNull(viewLifecycleOwner) { showErrorScreen() }
        viewModel.errorDialogModel.observeNotNull(viewLifecycleOwner) { showErrorScreen() }
    }

    /**
     * Does nothing without a call result. Otherwise it shows the flash-call expiry failure,
     * whatever the cause.
     */
    private fun showErrorScreen() {
        callResult?.apply {
            replaceFragment(VerificationFailFragment.newInstance(ExpireEvent.FlashCallExpireEvent))
        }
    }

    private fun showPhoneNumber(phoneNumber: String) {
        val formattedNumber =
            phoneNumber.formatPhoneNumber(viewModel.selectedCountry, null, true)
        binding.tvPhoneNumber.text = formattedNumber
    }

    /**
     * A native method whose body comes from the library loaded in the companion's init block.
     */
    private external fun evteTraFlashCallAnh(): String

    private fun subscribeInitError() {
        // Requires the host activity to be a BaseVerificationActivity; with any other host the
        // cast throws.
        viewModel.initError.observeNotNull(viewLifecycleOwner) {
            (activity as BaseVerificationActivity).returnToAppViaException(it)
        }
    }

    override fun onResume() {
        super.onResume()

        with(viewModel) {
            hideLoading()
        }
        // Set again here, not only in onCreateView, because onPause clears the flag each time the
        // fragment leaves the foreground.
        CallReceiver.setFlashCallFragmentIsAdded(true)

        with(requireActivity()) {
            // Registered as not exported, so only broadcasts from within this app reach the
            // receiver; it stays registered only between onResume and onPause.
            ContextCompat.registerReceiver(
                this,
                phoneCallReceiver,
                IntentFilter("PHONE_NUMBER_FILTER"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onPause() {
        super.onPause()
        with(CallReceiver) {
            setFlashCallFragmentIsAdded(false)
        }
        with(requireActivity()) {
            // Pairs with the registration in onResume, since unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            unregisterReceiver(phoneCallReceiver)
        }
    }

    companion object {
        private const val EXTRA_CALL_RESULT = "EXTRA_CALL_RESULT"

        /**
         * Stores the result in the arguments bundle so callResult can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance(result: SendCallResult?) = FlashCallFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_CALL_RESULT, result)
            }
        }

        init {
            // Runs once when the companion is initialized. A missing native library is only
            // logged, which leaves the external method unlinked.
            try {
                System.loadLibrary("vk-native")
            } catch (e: UnsatisfiedLinkError) {
                Logger.error(e.message)
            }
        }
    }
}
