/*
 * Presents a fixed screen whose title, message and close-button label come from NoProviderVm, and
 * whose close button ends the flow by passing a NotFoundProviderException to onValidationError.
 * onCreateView inflates the binding, asks the view model to show its texts, wires the button, then
 * binds the three texts to their views.
 */
package com.evtetra.sdk.ui.verificationprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.databinding.VkFragmentNoProviderBinding
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.viewmodel.NoProviderVm

class NoProviderFragment : BaseFragment<NoProviderVm, VkFragmentNoProviderBinding>() {

    override val viewModelClass: Class<NoProviderVm> = NoProviderVm::class.java

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // _binding must be set here, before binding is read by the click listener and by
        // subscribeTexts.
        _binding = VkFragmentNoProviderBinding.inflate(inflater, container, false)

        viewModel.showTexts()
        binding.btnClose.setOnClickListener {
            onValidationError(EvteTraError.NotFoundProviderException(), true)
        }

        subscribeTexts()

        return binding.root
    }

    private fun subscribeTexts() {
        viewModel.run {
            title.bindText(viewLifecycleOwner, binding.tvTitle)
            message.bindText(viewLifecycleOwner, binding.tvMessage)
            closeButtonText.bindText(viewLifecycleOwner, binding.btnClose.textView)
        }
    }

    companion object {
        fun newInstance(): NoProviderFragment = NoProviderFragment()
    }
}
