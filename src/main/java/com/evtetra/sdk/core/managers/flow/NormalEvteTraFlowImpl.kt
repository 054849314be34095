/*
 * Drives a list-based verification flow in which back does not close EvteTra. init stores the
 * providers in UserRepository, then posts the empty screen or the OTP screen, or continues to
 * nextVerification when a phone number is already known. With exactly one provider, the first
 * nextVerification call selects it and validates directly. Later calls, and lists of any other
 * size, post the all-provider screen instead. updatePhoneNumber clears the number and the one-shot
 * flag, then restarts from the stored InitResult.
 */
package com.evtetra.sdk.core.managers.flow

import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.ForceMsisdnFirstButtonViewType
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.ui.uimodel.EvteTraScreen
import com.evtetra.sdk.utils.decideViewType
import com.evtetra.sdk.viewmodel.VerificationActVm

/**
 * Shows the provider list, with one-provider auto-selection, and does not let back close
 * EvteTra.
 */
class NormalEvteTraFlowImpl : EvteTraFlowManager {

    private var initResult: InitResult? = null
    private var viewModel: VerificationActVm? = null
    /**
     * Records that the single-provider shortcut has already run, so it runs at most once until
     * updatePhoneNumber resets it.
     */
    private var isBeforeClickNextVerification = false
    private val userRepository: UserRepository by lazy { RepositoryModule.userRepository }

    override fun init(initResult: InitResult) {

        this.initResult = initResult
        viewModel?.setCanWhenBackCloseEvteTra(false)
        userRepository.setSelectedCountryProviders(initResult.providerList)
        if (userRepository.getSelectedCountryProviders().isEmpty()) {
            viewModel?.selectedEvteTraScreen?.postValue(EvteTraScreen.EmptyScreen(true))
        } else {
            if (userRepository.phoneNumber.isNotEmpty()) {
                nextVerification()
            } else {
                viewModel?.selectedEvteTraScreen?.postValue(EvteTraScreen.OtpScreen(true))
            }
        }
    }

    override fun nextVerification() {

        // For example, a one-item list validates on the first call, while a second call or a
        // two-item list posts the provider screen.
        if (userRepository.getSelectedCountryProviders().size == 1 && !isBeforeClickNextVerification) {
            isBeforeClickNextVerification = true
            userRepository.setSelectedProvider(userRepository.getSelectedCountryProviders().first())
            viewModel?.validate()
        } else {
            viewModel?.selectedEvteTraScreen?.postValue(createForceMsisdnFirstInstance())
        }
    }

    override fun updatePhoneNumber() {
        isBeforeClickNextVerification = false
        clearPhoneNumber()
        initResult?.let { init(it) }
    }

    override fun updateVerificationList(providerList: List<ProviderListItem>) {

        // The new list replaces the stored one without being compared against it.
        userRepository.setSelectedCountryProviders(providerList)
        nextVerification()
    }

    override fun retryFlow() {

        viewModel?.selectedEvteTraScreen?.postValue(createForceMsisdnFirstInstance())
    }

    private fun createForceMsisdnFirstInstance(): EvteTraScreen {
        return EvteTraScreen.AllProviderScreen(
            (initResult?.forceMsisdnFirstButtonViewType
                ?: ForceMsisdnFirstButtonViewType.CLASSIC_BUTTON).decideViewType(), true
        )
    }

    private fun clearPhoneNumber() {
        userRepository.clearPhoneNumber()
    }

    override fun setViewModel(vm: VerificationActVm) {
        this.viewModel = vm
    }
}
