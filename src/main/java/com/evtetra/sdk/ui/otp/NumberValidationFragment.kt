/*
 * Collects the phone number the user types, sends it to NumberValidationVm for validation, and
 * lets the user switch country first. The fragment inflates the binding, wires the clicks,
 * initialises the view model and then observes four of its streams: texts, selected country,
 * errors and validation results. A country picked in CountrySelectionFragment goes back through
 * the listener into the view model, and the selected-country observer then redraws the prefix,
 * flag and input mask. A successful validation pushes its provider list into the activity-scoped
 * VerificationActVm, where other screens of the same activity can read it.
 */
package com.evtetra.sdk.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.evtetra.sdk.base.BaseFragment
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.databinding.VkFragNumberValidationBinding
import com.evtetra.sdk.ui.country.CountrySelectionFragment
import com.evtetra.sdk.ui.country.OnCountrySelectedListener
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.bindHint
import com.evtetra.sdk.utils.bindText
import com.evtetra.sdk.utils.observeNotNull
import com.evtetra.sdk.viewmodel.NumberValidationVm
import com.evtetra.sdk.viewmodel.VerificationActVm

/**
 * Kullanıcının telefon numarasını doğrulamak için girdiği ekranı temsil eden fragment.
 * - Bu ekran, kullanıcıya telefon numarası giriş alanı ve ülke seçimi sunar.
 * - Kullanıcı numarasını girdikten sonra doğrulama işlemini başlatır.
 * - ViewModel'ler arası iletişim kurarak seçili ülkeyi ve sağlayıcı listesini güncelleyebilir.
 */
internal class NumberValidationFragment :
    BaseFragment<NumberValidationVm, VkFragNumberValidationBinding>() {

    companion object {
        fun newInstance() = NumberValidationFragment()
    }

    override val viewModelClass: Class<NumberValidationVm>
        get() = NumberValidationVm::class.java

    /**
     * Scoped to the activity rather than the fragment, so it is the same instance every fragment
     * of that activity sees; it is resolved on first use, which needs the fragment to be attached.
     */
    private val verificationVm by lazy {
        ViewModelProvider(requireActivity())[VerificationActVm::class.java]
    }

    /**
     * Only forwards the pick to the view model; the screen changes only when selectedCountry
     * emits.
     */
    private val onCountrySelectedListener = object : OnCountrySelectedListener {
        override fun onSelected(selectedCountry: CountryUiModel) {
            viewModel.updateSelectedCountry(selectedCountry)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before the subscriptions below, because they read binding views.
        _binding = VkFragNumberValidationBinding.inflate(inflater, container, false).also {
            it.btnChooseCountry.root.setOnClickListener { openCountrySelection() }
            it.clContinueButton.setOnClickListener { applyForm() }
            it.ivBackButton.setOnClickListener { requireActivity().onBackPressed() }
        }

        viewModel.init()
        viewModel.showTexts()
        subscribeTexts()
        subscribeSelectedCountry()
        subscribeError()
        subscribeValidateMsisdn()
        return binding.root
    }

    private fun subscribeTexts() {
        viewModel.title.bindText(viewLifecycleOwner, binding.tvTitle)
        viewModel.descriptionText.bindText(viewLifecycleOwner, binding.tvDescription)
        viewModel.sendButtonText.bindText(viewLifecycleOwner, binding.clContinueButton.textView)
        viewModel.yourPhoneNumberText.bindHint(
            viewLifecycleOwner,
            binding.llPhoneNumber.phoneNumberEditText
        )
    }

    private fun subscribeError() {
        viewModel.errorDialogModel.observeNotNull(viewLifecycleOwner) { showMessageDialog(it) }
    }

    private fun subscribeSelectedCountry() {
        // Clearing the typed number before setting the new mask stops digits entered for one
        // country's format from staying under another's; a null msisdnFormat becomes an empty
        // mask.
        viewModel.selectedCountry.observeNotNull(viewLifecycleOwner) { countryUiModel ->
            viewModel.chooseValidation()
            binding.llPhoneNumber.counterCodeEditText.setText(countryUiModel.phoneCode)
            binding.btnChooseCountry.tvCountryName.text = countryUiModel.title
            Glide.with(binding.btnChooseCountry.ivFlag).load(countryUiModel.flagImageUrl).into(binding.btnChooseCountry.ivFlag)
            binding.llPhoneNumber.clearPhoneNumberArea()
            binding.llPhoneNumber.setMask(countryUiModel.msisdnFormat.orEmpty())
        }
    }

    private fun openCountrySelection() {
        // If the country list has not loaded yet, the click does nothing.
        viewModel.countryList.value?.let { countries ->
            CountrySelectionFragment.newInstance(countries).apply {
                setOnCountrySelectedListener(onCountrySelectedListener)
            }.also {
                addFragment(it)
            }
        }
    }

    private fun subscribeValidateMsisdn() {
        // Clearing the number after a result means the field is empty again if the user comes back
        // to this screen.
        viewModel.validateMsisdnResult.observeNotNull(viewLifecycleOwner) { result ->
            verificationVm.updateProviderList(result.providerList)
            binding.llPhoneNumber.clearPhoneNumberArea()
        }
    }

    private fun applyForm() {
        // Only an empty field is rejected here, so whitespace or a partial number still goes to
        // validatePhoneNumber; an empty one shows a localised invalid-phone dialog instead.
        if (binding.llPhoneNumber.phoneNumberEditText.text.toString().isNotEmpty()) {
            viewModel.validatePhoneNumber(binding.llPhoneNumber.phoneNumberEditText.text.toString())
        } else {
            showDialog(
                MessageDialogModel(
                    titleKey = "android.alert.general.title",
                    messageKey = "android.alert.invalidPhone.message"
                )
            )
        }
    }
}
