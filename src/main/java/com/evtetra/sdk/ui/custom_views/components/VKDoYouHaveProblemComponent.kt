/*
 * Compound view offering help options on a verification screen in one of two modes. initFallback
 * reveals two underlined links and a title, and initNormal reveals a single button. Each init
 * registers dialog-result callbacks on the host fragment, binds LiveData texts under the
 * fragment's view lifecycle, and wires clicks that either advance verification on the view model
 * or open the help bottom sheet. Call exactly one init after the fragment's view exists, since
 * both read viewLifecycleOwner. Each sheet is dismissed when that view lifecycle pauses or is
 * destroyed.
 */
package com.evtetra.sdk.ui.custom_views.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.databinding.VkDoYouHaveProblemComponentBinding
import com.evtetra.sdk.ui.haveproblembottomsheet.DoYouHaveProblemBottomSheetDialog
import com.evtetra.sdk.ui.uimodel.DoYouHaveProblemScreenFlow
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.listenDialogFragment
import com.evtetra.sdk.utils.setUnderline
import com.evtetra.sdk.utils.show
import com.evtetra.sdk.viewmodel.VerificationActVm

internal class VKDoYouHaveProblemComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        VkDoYouHaveProblemComponentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as null, and its current value goes to every bottom sheet as timerCount.
     */
    private var timer: Int? = null

    init {
        // Underlines are set once at construction, whichever mode is later chosen.
        binding.tvUseDifferentWay.setUnderline()
        binding.tvOtherChooses.setUnderline()
    }

    fun initFallback(
        fragment: BaseFragment<*, *>,
        sendCodeAgain: (() -> Unit?)? = null,
        verificationVm: VerificationActVm,
        dialogScreenFlow: DoYouHaveProblemScreenFlow,
        useDifferentWayText: MutableLiveData<String>,
        otherChoosesText: MutableLiveData<String>,
        doYouHaveProblemText: MutableLiveData<String>
    ) {
        // Unlike initNormal, no useDifferentWay result is handled here, because the
        // tvUseDifferentWay link calls setNextVerification directly.
        fragment.listenDialogFragment(sendCodeAgain = {
            sendCodeAgain?.invoke()
        }, updatePhoneNumber = {
            verificationVm.updatePhoneNumber()
        })
        binding.apply {
            llFallback.show()
            // All three texts follow their LiveData under the view lifecycle owner, not the
            // fragment's own lifecycle.
            useDifferentWayText.bindText(fragment.viewLifecycleOwner, tvUseDifferentWay)
            otherChoosesText.bindText(fragment.viewLifecycleOwner, tvOtherChooses)
            doYouHaveProblemText.bindText(fragment.viewLifecycleOwner, tvHaveProblem)

            tvUseDifferentWay.setOnClickListener {
                verificationVm.setNextVerification()
            }
            tvOtherChooses.setOnClickListener {
                openDoYouHaveProblemBottomSheetDialog(fragment, dialogScreenFlow)
            }
        }
    }

    fun initNormal(
        fragment: BaseFragment<*, *>,
        sendCodeAgain: (() -> Unit?)? = null,
        verificationVm: VerificationActVm,
        dialogScreenFlow: DoYouHaveProblemScreenFlow,
        doYouHaveProblemText: MutableLiveData<String>
    ) {
        binding.btnDoYouHaveProblem.show()
        // If sendCodeAgain is null, a send-again result from the dialog does nothing.
        fragment.listenDialogFragment(sendCodeAgain = {
            sendCodeAgain?.invoke()
        }, useDifferentWay = {
            verificationVm.setNextVerification()
        }, updatePhoneNumber = {
            verificationVm.updatePhoneNumber()
        })
        // The button's own textView receives the text, so the button layout keeps its other views.
        doYouHaveProblemText.bindText(fragment.viewLifecycleOwner, binding.btnDoYouHaveProblem.textView)
        binding.btnDoYouHaveProblem.setOnClickListener {
            openDoYouHaveProblemBottomSheetDialog(fragment, dialogScreenFlow)
        }
    }

    private fun openDoYouHaveProblemBottomSheetDialog(
        fragment: BaseFragment<*, *>,
        dialogScreenFlow: DoYouHaveProblemScreenFlow
    ) {
        // A new sheet is built on every click, using the timer value at that moment.
        val dialog = DoYouHaveProblemBottomSheetDialog.newInstance(
            doYouHaveProblemScreenFlow = dialogScreenFlow, timerCount = timer
        )
        // The dialog's class simple name serves as its fragment tag in the parent fragment
        // manager.
        dialog.show(fragment.parentFragmentManager, dialog::class.simpleName)
        // Dismiss the sheet once the host fragment's view is paused or destroyed
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                dialog.dismiss()
            }

            // Pausing the view, for example when another screen covers it, also closes the sheet,
            // so it never outlives the visible screen.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                dialog.dismiss()
            }
        })
    }
}
