/*
 * Runs one caller-number entry screen from a SendCallResult passed in the arguments. The
 * fragment's own view model is initialised with that result and emits a state that selects the
 * partial layout or the full layout. In both layouts the send button asks the view model to check
 * the typed text against the expected length; on SuccessState the entered number goes to the
 * activity-scoped FlashCallVm for verification. That view model's result, error and dialog
 * observers then show the success screen, the failure screen or a message dialog. A copy utility
 * bound to the view lifecycle fills the active input with a copied number, and a countdown from
 * the result's timeout ends in the failure screen.
 */
package com.evtetra.sdk.ui.entercallernumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.event.ExpireEvent
import com.evtetra.sdk.core.model.response.call.SendCallResult
import com.evtetra.sdk.databinding.VkFragmentEnterCallerNumberBinding
import com.evtetra.sdk.ui.flashcall.TimerState
import com.evtetra.sdk.ui.otp.OtpSuccessFragment
import com.evtetra.sdk.ui.otp.VerificationFailFragment
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.CopyCallerNumberUtility
import com.evtetra.sdk.utils.MaskTextWatcher
import com.evtetra.sdk.utils.formatPhoneNumber
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.partialFormat
import com.evtetra.sdk.utils.partialFormatWithStar
import com.evtetra.sdk.utils.setMaxLength
import com.evtetra.sdk.utils.show
import com.evtetra.sdk.viewmodel.EnterCallerNumberVm
import com.evtetra.sdk.viewmodel.FlashCallVm
import com.evtetra.sdk.viewmodel.VerificationActVm

/**
 * Kullanıcının arayan numarayı veya kısmi numaranın geri kalanını girdiği ekran.
 * Kısmi numara: Kullanıcı yıldızlı gösterilen numaranın eksik hanelerini tamamlar.
 * Tam numara: Kullanıcı numarayı girer; kopyalanan numara alan kodu ve maske ile biçimlendirilir.
 * **/
internal class EnterCallerNumberFragment :
    BaseFragment<EnterCallerNumberVm, VkFragmentEnterCallerNumberBinding>() {

    companion object {
        private const val EXTRA_CALL_RESULT = "EXTRA_CALL_RESULT"

        /**
         * The result is stored as a Parcelable under EXTRA_CALL_RESULT. A null result is accepted;
         * callResult is then null, and the counter starts with a null timeout.
         */
        fun newInstance(result: SendCallResult?): EnterCallerNumberFragment {
            val myFragment = EnterCallerNumberFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_CALL_RESULT, result)
            myFragment.arguments = args
            return myFragment
        }
    }

    override val viewModelClass: Class<EnterCallerNumberVm> = EnterCallerNumberVm::class.java

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity
     * shares this instance. Being lazy, it must first be read while the fragment is attached.
     */
    private val flashCallVm: FlashCallVm by lazy {
        ViewModelProvider(requireActivity()).get(FlashCallVm::class.java)
    }

    /**
     * Read from the arguments once, on first access. It is null when no arguments exist or
     * newInstance received null.
     */
    private val callResult: SendCallResult? by lazy {
        arguments?.getParcelable(EXTRA_CALL_RESULT)
    }

    private val verificationVm: VerificationActVm by lazy {
        ViewModelProvider(requireActivity()).get(VerificationActVm::class.java)
    }

    /**
     * Assigned only by copyListener. checkFullNumberParameter reads it only in branches that
     * require a non-empty originPhoneNumber, which is the same condition under which
     * initFullPhoneNumberScreen calls copyListener first.
     */
    private lateinit var copyNumberCopyUtility: CopyCallerNumberUtility

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentEnterCallerNumberBinding.inflate(inflater, container, false)
        // The view model is initialised before any observer is attached, and the counter starts
        // only after the timer observer is registered.
        viewModel.init(callResult)
        subscribes()
        subscribeTimerState()
        subscribeEnterCallerFragmentState()
        viewModel.startCounter(callResult?.timeout)
        return binding.root
    }

    override fun fallbackFlowScreenInit() {
        super.fallbackFlowScreenInit()
        // The fallback flow uses the Number dialog flow with both alternative-route texts. The
        // normal flow below uses NumberDifferentWay and passes only the problem text.
        binding.cpDoYouHaveProblem.initFallback(
            fragment = this,
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.Number,
            useDifferentWayText = viewModel.useDifferentWay,
            otherChoosesText = viewModel.useOtherChooses,
            doYouHaveProblemText = viewModel.doYouHaveProblem
        )
    }

    override fun normalFlowScreenInit() {
        super.normalFlowScreenInit()
        binding.cpDoYouHaveProblem.initNormal(
            fragment = this,
            verificationVm = verificationVm,
            dialogScreenFlow = DoYouHaveProblemScreenFlow.NumberDifferentWay,
            doYouHaveProblemText = viewModel.doYouHaveProblem
        )

    }

    private fun subscribeEnterCallerFragmentState() {
        viewModel.enterCallerFragmentState.observeNotNull(viewLifecycleOwner) {
            if (it == EnterCallerFragmentState.SuccessState) {
                // Sends the text of whichever input alone is filled. For example, a partial layout
                // with "12" typed and an empty full field sends "12". If both fields are empty or
                // both are filled, an empty string is sent.
                val calledNumber = if (binding.etPhoneNumber.text.isEmpty() && binding.edtPartialNumber.text.isNotEmpty()) {
                    binding.edtPartialNumber.text
                } else if (binding.edtPartialNumber.text.isEmpty() && binding.etPhoneNumber.text.isNotEmpty()) {
                    binding.etPhoneNumber.text.toString()
                } else {
                    ""
                }

                flashCallVm.verifyCall(callResult?.phoneNumber, calledNumber)

            } else if (it == EnterCallerFragmentState.MissingEnterCallerNumber) {
                flashCallVm.showWrongPhoneNumber()
            } else if (it == EnterCallerFragmentState.PartialPhoneNumberState) {
                initPartialPhoneNumberScreen()
            } else if (it == EnterCallerFragmentState.FullPhoneNumberState) {
                initFullPhoneNumberScreen()
            }
        }
    }

    private fun initFullPhoneNumberScreen() {
        binding.llFullNumber.show()
        binding.btnSend.setOnClickListener {
            // The expected length comes from the call result, and the typed text is passed exactly
            // as it is, including any mask characters.
            viewModel.controlEnterNumber(callResult?.length, binding.etPhoneNumber.text.toString())
        }

        // The area code from the view model is only a default. checkFullNumberParameter may
        // replace it with "+" plus the partial area text, or with originPhoneNumberAreaCode.
        if (callResult?.originPhoneNumber.isNullOrEmpty().not()) {
            binding.tvAreaCode.text = viewModel.countryPhoneCode
            copyListener {
                // A copied number fills the field only when the field is empty, so text the user
                // typed is never replaced. post runs the update after the current UI work, using
                // the copyTextFormat set by checkFullNumberParameter.
                if (binding.etPhoneNumber.text.isEmpty()) {
                    binding.etPhoneNumber.post {
                        binding.etPhoneNumber.setText(
                            it.formatPhoneNumber(
                                countryUiModel = viewModel.countryUiModel,
                                copyNumberCopyUtility.copyTextFormat,
                                true
                            ).trim()
                        )
                        try {
                            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.length())
                        } catch (e: Exception) {
                            // geçersiz imleç konumu yok sayılır
                        }
                    }
                }
            }
        }
        // Must run after copyListener, because it writes copyNumberCopyUtility.copyTextFormat.
        checkFullNumberParameter()
    }

    private fun initPartialPhoneNumberScreen() {
        binding.llPartialNumber.show()
        callResult?.let { result ->
            val partialInput = result.partialFormatWithStar()
            binding.tvPartialOriginNumber.text = partialInput.areaText
            binding.edtPartialNumber.initLayout(partialInput.inputTextLenght, 50)
        }

        binding.btnSend.setOnClickListener {
            viewModel.controlEnterNumber(callResult?.length, binding.edtPartialNumber.text)
        }
        copyListener {
            binding.edtPartialNumber.setCopyText(it)
        }
    }

    private fun copyListener(copyNumberListener: (String) -> Unit) {
        // Each call creates a new utility, replaces the field and adds another observer to the
        // view lifecycle, so it is called once per layout setup.
        copyNumberCopyUtility =
            CopyCallerNumberUtility(callResult, this@EnterCallerNumberFragment, copyNumberListener)
        viewLifecycleOwner.lifecycle.addObserver(copyNumberCopyUtility)
    }

    private fun checkFullNumberParameter() {
        // There are three cases. When both the origin number and its format exist, the partial
        // format drives a "+" area code, a length cap, the copy format and an input mask, and the
        // method returns early. When only the origin number exists, its format, or an empty
        // string, is used for copying. Length and area code are then applied whenever they are
        // present.
        callResult?.let { result ->
            if (result.originPhoneNumber.isNullOrEmpty()
                    .not() && result.originPhoneNumberFormat.isNullOrEmpty().not()
            ) {
                val partialInput = result.partialFormat()
                binding.tvAreaCode.text = "+${partialInput.areaText}"
                binding.etPhoneNumber.setMaxLength(partialInput.inputTextLenght)
                copyNumberCopyUtility.copyTextFormat = partialInput.inputTextFormat
                // Every call adds one more MaskTextWatcher, because earlier watchers are not
                // removed.
                binding.etPhoneNumber.addTextChangedListener(MaskTextWatcher(partialInput.inputTextFormat))
                return@checkFullNumberParameter
            }


            if (result.originPhoneNumber.isNullOrEmpty().not()) {
                copyNumberCopyUtility.copyTextFormat =
                    result.originPhoneNumberFormat.orEmpty()
            }

            result.length?.let {
                binding.etPhoneNumber.formatPhoneNumber(it)
            }
            result.originPhoneNumberAreaCode?.let {
                binding.tvAreaCode.text = it
            }
        }
    }

    private fun subscribes() {
        subscribeTexts()
        subscribeValidationResult()
        subscribeError()
        subscribeCopyPhoneNumber()
    }

    private fun subscribeCopyPhoneNumber() {
        viewModel.copiedPhoneNumber.observeNotNull(viewLifecycleOwner) {
            // The cursor is moved to the end so that further typing appends after the copied
            // number.
            binding.etPhoneNumber.setText(it)
            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.length())
        }
    }

    private fun subscribeValidationResult() {
        flashCallVm.validationCheckResult.observeNotNull(viewLifecycleOwner) {
            // Any verification result from the shared view model replaces this screen with the
            // success screen carrying that result.
            replaceFragment(OtpSuccessFragment.newInstance(it))
        }
    }

    private fun subscribeTimerState() {
        // Expired leads to the failure screen with the flash-call expiry event, Running shows the
        // remaining time, and every other state is ignored.
        viewModel.timerState.observeNotNull(viewLifecycleOwner) { state ->
            when (state) {
                is TimerState.Expired -> {
                    replaceFragment(VerificationFailFragment.newInstance(ExpireEvent.FlashCallExpireEvent))
                }
                is TimerState.Running -> {
                    binding.tvTimer.text = state.time
                }
                else -> {
                }
            }
        }
    }

    private fun subscribeError() {
        flashCallVm.validationError.observeNotNull(viewLifecycleOwner) {
            // A validation error opens the failure screen without an expiry event.
            replaceFragment(VerificationFailFragment.newInstance())
        }

        flashCallVm.errorDialogModel.observeNotNull(viewLifecycleOwner) {
            showMessageDialog(it) {
                // The reset runs only while _binding is non-null, since the dialog callback may
                // fire after the view has been destroyed. It clears both the full and the partial
                // inputs.
                _binding?.let {
                    binding.etPhoneNumber.setText("")
                    binding.edtPartialNumber.clearEditTexts()
                }
            }
        }
    }

    private fun subscribeTexts() {
        // Each text is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.info.bindSpannable(viewLifecycleOwner, binding.tvInfo)
        viewModel.fromCopyNumber.bindText(viewLifecycleOwner, binding.tvAsCopyingNumber)
        viewModel.sendButton.bindText(viewLifecycleOwner, binding.btnSend.textView)
    }

}
