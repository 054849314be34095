/*
 * Shows a bottom sheet offering three ways out of a verification problem: resend the code, change
 * the phone number or use a different way. onCreateView inflates the binding, sets up the view
 * model with the screen flow, hides the options that flow excludes, then wires texts, the shared
 * timer and click handlers. A timer state shared through FragmentAndDialogTimerManager drives the
 * resend text and enables it once expired. Each tap posts a DoYouHaveProblemDialogState as a
 * fragment result and dismisses the sheet.
 */
package com.evtetra.sdk.ui.haveproblembottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.evtetra.sdk.R
import com.evtetra.sdk.base.BaseBottomSheetDialog
import com.evtetra.sdk.databinding.VkDoyouhaveProblemBottomSheetBinding
import com.evtetra.sdk.ui.flashcall.TimerState
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.FragmentAndDialogTimerManager
import com.evtetra.sdk.utils.bindSpannable
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.gone
import com.evtetra.sdk.viewmodel.DoYouHaveProblemVm
import kotlinx.coroutines.launch

internal class DoYouHaveProblemBottomSheetDialog :
    BaseBottomSheetDialog<DoYouHaveProblemVm, VkDoyouhaveProblemBottomSheetBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkDoyouhaveProblemBottomSheetBinding.inflate(inflater, container, false)
        viewModel.showText()
        // The view model is given the flow before its texts are bound in subscribeText.
        viewModel.init(flow)
        initScreenFlow()

        subscribeTimer()
        subscribeText()
        clickListeners()
        return binding.root
    }

    private fun initScreenFlow() {
        // Number hides both the resend timer and the different-way option, NumberDifferentWay
        // hides only the timer, and any other flow keeps all three.
        when (flow) {
            DoYouHaveProblemScreenFlow.Number -> {
                binding.tvRemainingTime.gone()
                binding.tvUseDifferentWay.gone()
            }
            DoYouHaveProblemScreenFlow.NumberDifferentWay -> {
                binding.tvRemainingTime.gone()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)

    }

    private fun subscribeText() {
        viewModel.apply {
            doYouHaveProblem.bindText(viewLifecycleOwner, binding.tvDoYouHaveProblem)
            changePhoneNumber.bindSpannable(viewLifecycleOwner, binding.tvPhoneNumber)
            useDifferentWay.bindText(viewLifecycleOwner, binding.tvUseDifferentWay)
            // tvRemainingTime is bound to two sources here and also written by the timer
            // collector, so its text is whichever of them updated last.
            getCodeAfterTimeOut.bindSpannable(viewLifecycleOwner, binding.tvRemainingTime)
            getCode.bindText(viewLifecycleOwner, binding.tvRemainingTime)
        }
    }

    private fun clickListeners() {
        // subscribeTimer makes this view clickable and enabled when the timer expires.
        binding.tvRemainingTime.setOnClickListener {
            callFragmentResult(DoYouHaveProblemDialogState.SendAgainCode)
            dismiss()
        }
        binding.tvPhoneNumber.setOnClickListener {
            callFragmentResult(DoYouHaveProblemDialogState.UpdatePhoneNumber)
            dismiss()
        }
        binding.tvUseDifferentWay.setOnClickListener {
            callFragmentResult(DoYouHaveProblemDialogState.UseDifferentWay)
            dismiss()
        }

    }

    private fun subscribeTimer() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // never touches a stale binding. A Running state shows the remaining time, an Expired
        // state swaps in its text, enables the view and recolours it, and any other state is
        // ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            FragmentAndDialogTimerManager.timerState.collect {
                if (it is TimerState.Running) {
                    binding.tvRemainingTime.text = it.time
                } else if (it is TimerState.Expired) {
                    binding.tvRemainingTime.text = it.text
                    binding.tvRemainingTime.apply {
                        isClickable = true
                        isEnabled = true
                        setTextColor(requireActivity().resources.getColor(R.color.vk_secondary))
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<DoYouHaveProblemVm> {
        return DoYouHaveProblemVm::class.java
    }

    /**
     * Read lazily from the arguments, falling back to Number when no flow was stored, for example
     * when the dialog was not built through newInstance.
     */
    private val flow: DoYouHaveProblemScreenFlow by lazy {
        arguments?.getParcelable<DoYouHaveProblemScreenFlow>(SCREEN_FLOW) ?: DoYouHaveProblemScreenFlow.Number
    }

    override fun msisdnScreenInit() {
        super.msisdnScreenInit()
    }

    override fun fallbackScreenInit() {
        super.fallbackScreenInit()
        // The fallback screen never offers the different-way option.
        binding.tvUseDifferentWay.gone()
    }

    private fun callFragmentResult(doYouHaveProblemDialogState: DoYouHaveProblemDialogState) {
        val bundle = bundleOf(
            DO_YOU_HAVE_PROBLEM_RESULT_STATE to doYouHaveProblemDialogState
        )
        // The listener registered for DO_YOU_HAVE_PROBLEM_RESULT reads the chosen state from the
        // bundle under DO_YOU_HAVE_PROBLEM_RESULT_STATE.
        setFragmentResult(DO_YOU_HAVE_PROBLEM_RESULT, bundle)
    }

    companion object {
        const val DO_YOU_HAVE_PROBLEM_RESULT = "DO_YOU_HAVE_PROBLEM_RESULT"
        const val DO_YOU_HAVE_PROBLEM_RESULT_STATE = "DO_YOU_HAVE_PROBLEM_RESULT_STATE"
        fun newInstance(
            doYouHaveProblemScreenFlow: DoYouHaveProblemScreenFlow,
            timerCount: Int?
        ): DoYouHaveProblemBottomSheetDialog {
            return DoYouHaveProblemBottomSheetDialog().apply {
                arguments = Bundle().also {
                    it.putParcelable(SCREEN_FLOW, doYouHaveProblemScreenFlow)
                    // The TIMER key is written only when a count is given, so a reader must handle
                    // it being absent.
                    timerCount?.let { count -> it.putInt(TIMER, count) }
                }
            }
        }

        private const val SCREEN_FLOW = "SCREEN_FLOW"
        const val TIMER = "TIMER"
    }
}
