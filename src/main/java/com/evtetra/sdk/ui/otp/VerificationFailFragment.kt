/*
 * Shows the verification failure screen and offers a restart or another verification method. Both
 * go through the activity-scoped VerificationActVm. An optional ExpireEvent read from the
 * arguments is handed to VkFailVm each time the view is created. Both the restart button and back
 * navigation call retryFlow. The underlined link asks for the next verification method instead.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.event.ExpireEvent
import com.evtetra.sdk.databinding.VkFragmentVerificationFailBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.setUnderline
import com.evtetra.sdk.viewmodel.VerificationActVm
import com.evtetra.sdk.viewmodel.VkFailVm

class VerificationFailFragment : BaseFragment<VkFailVm, VkFragmentVerificationFailBinding>() {

    override val viewModelClass: Class<VkFailVm> = VkFailVm::class.java

    private val verificationVm by lazy {
        ViewModelProvider(requireActivity()).get(VerificationActVm::class.java)
    }

    private val event by lazy {
        arguments?.getParcelable<ExpireEvent>(KEY_EXPIRE_EVENT)
    }

    companion object {
        private const val KEY_EXPIRE_EVENT = "KEY_EXPIRE_EVENT"

        /**
         * Defaults to null, as the OTP screen uses it; a null parcelable is stored under the key
         * and read back as null.
         */
        fun newInstance(expireEvent: ExpireEvent? = null) =
            VerificationFailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_EXPIRE_EVENT, expireEvent)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setCanWhenBackCloseEvteTra(true)
        _binding = VkFragmentVerificationFailBinding.inflate(inflater, container, false)
        viewModel.showTexts()
        // This runs on every view creation, so a recreated view sends the same event again.
        event?.let { viewModel.sendEvent(it) }

        binding.btnRestart.setOnClickListener {
            verificationVm.retryFlow()
        }

        binding.tvUseDifferentWay.setUnderline()
        binding.tvUseDifferentWay.setOnClickListener {
            verificationVm.setNextVerification()
        }

        // Back is routed through the same retry as the restart button rather than plain back
        // navigation.
        onBackClickListener {
            verificationVm.retryFlow()
        }

        subscribeTexts()
        return binding.root
    }


    /**
     * Binds each view model text to its view for the view's lifetime.
     */
    private fun subscribeTexts() {
        viewModel.failText.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.useDifferentWay.bindText(viewLifecycleOwner, binding.tvUseDifferentWay)
        viewModel.failDescription.bindText(viewLifecycleOwner, binding.tvDesc)
        viewModel.restartText.bindText(viewLifecycleOwner, binding.btnRestart.textView)
    }

}
