package com.evtetra.sdk.ui.verificationprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.mapper.ProviderListMapper
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.databinding.VkFragmentProviderBinding
import com.evtetra.sdk.ui.adapter.ProviderButtonAdapter
import com.evtetra.sdk.ui.adapter.ProviderRadioButtonAdapter
import com.evtetra.sdk.ui.uimodel.ProviderScreenType
import com.evtetra.sdk.utils.addVerticalSpace
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.formatPhoneNumber
import com.evtetra.sdk.utils.gone
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.utils.show
import com.evtetra.sdk.viewmodel.ProviderVm
import com.evtetra.sdk.viewmodel.VerificationActVm

/**
 * The provider choice, as a list of buttons (a tap starts that provider) or as radio rows with a
 * continue button.
 */
internal class ProviderFragment : BaseFragment<ProviderVm, VkFragmentProviderBinding>() {

    override val viewModelClass: Class<ProviderVm> = ProviderVm::class.java

    private val verificationVm by lazy {
        ViewModelProvider(requireActivity())[VerificationActVm::class.java]
    }

    private val screenType: ProviderScreenType by lazy {
        arguments?.getParcelable<ProviderScreenType>(KEY_SCREEN_TYPE) ?: ProviderScreenType.ButtonScreenType
    }

    private val buttonAdapter by lazy {
        ProviderButtonAdapter { provider ->
            viewModel.selectProvider(provider)
            verificationVm.validate()
        }
    }

    private val radioAdapter by lazy { ProviderRadioButtonAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = VkFragmentProviderBinding.inflate(inflater, container, false)
        initScreen()
        showUserNumber()
        viewModel.showTexts()
        subscribeTexts()
        viewModel.providerList.observeNotNull(viewLifecycleOwner) { providers ->
            buttonAdapter.show(providers)
            radioAdapter.show(providers.map { with(ProviderListMapper) { it.toUiModel(false) } })
        }
        viewModel.loadProviders()
        binding.ivBackButton.setOnClickListener { verificationVm.updatePhoneNumber() }
        return binding.root
    }

    private fun initScreen() = binding.run {
        when (screenType) {
            ProviderScreenType.ButtonScreenType -> {
                clButtonScreen.show()
                clRadioButtonScreen.gone()
                rvProvider.layoutManager = LinearLayoutManager(requireContext())
                rvProvider.adapter = buttonAdapter
                rvProvider.addVerticalSpace()
            }
            ProviderScreenType.RadioButtonScreenType -> {
                clRadioButtonScreen.show()
                clButtonScreen.gone()
                rvProviderRadio.layoutManager = LinearLayoutManager(requireContext())
                rvProviderRadio.adapter = radioAdapter
                clContinueButton.setOnClickListener {
                    val selected = radioAdapter.getSelectedMethod()
                    if (selected == null) {
                        showMessageDialog(
                            MessageDialogModel(
                                titleKey = "android.alert.general.title",
                                messageKey = "validation.provider.description"
                            )
                        )
                    } else {
                        viewModel.selectProvider(selected.providerListItem)
                        verificationVm.validate()
                    }
                }
            }
        }
    }

    /** The number is shown read-only; with none yet the row is hidden. */
    private fun showUserNumber() = binding.run {
        val country = viewModel.userCountry
        if (viewModel.phoneNumber.isEmpty() || country == null) {
            linearLayout.gone()
            return@run
        }
        customPhoneNumber.setPhoneNumber(
            country.phoneCode,
            viewModel.phoneNumber.formatPhoneNumber(country.copy(phoneCode = ""), null, true).trim()
        )
        Glide.with(ivFlag).load(country.flagImageUrl).into(ivFlag)
    }

    private fun subscribeTexts() {
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.description.bindText(viewLifecycleOwner, binding.tvDescription)
        viewModel.validationTitle.bindText(viewLifecycleOwner, binding.tvValidationTitle)
        viewModel.terms.bindText(viewLifecycleOwner, binding.tvTerms)
        viewModel.continueText.bindText(viewLifecycleOwner, binding.clContinueButton.textView)
    }

    companion object {
        private const val KEY_SCREEN_TYPE = "KEY_SCREEN_TYPE"

        fun newInstance(screenType: ProviderScreenType) = ProviderFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_SCREEN_TYPE, screenType) }
        }
    }
}
