/*
 * Runs providers one after another. init copies the provider list into a stack, and each
 * nextVerification call pops one provider until the stack is empty, at which point the
 * all-provider button screen is posted. The chosen provider, the country provider list and the
 * phone number all live in UserRepository, which the rest of the flow shares. setViewModel has to
 * be called before init, because every screen post and the back-closes flag go through the
 * nullable view model and are silently skipped while it is null.
 */
package com.evtetra.sdk.core.managers.flow

import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.ui.uimodel.ProviderScreenType
import com.evtetra.sdk.ui.uimodel.EvteTraScreen
import com.evtetra.sdk.utils.isDifference
import com.evtetra.sdk.viewmodel.VerificationActVm
import java.util.Stack

/**
 * Tries providers one at a time from a stack, and lets back close EvteTra.
 */
class FallbackEvteTraFlowImpl : EvteTraFlowManager {

    /**
     * Holds the providers not yet tried, with the next one to try on top.
     */
    private val verificationStack: Stack<ProviderListItem> = Stack()
    private var initResult: InitResult? = null
    private var viewModel: VerificationActVm? = null
    private val userRepository: UserRepository by lazy { RepositoryModule.userRepository }

    override fun init(initResult: InitResult) {

        this.initResult = initResult
        viewModel?.setCanWhenBackCloseEvteTra(true)
        fillVerificationStack(initResult.providerList)
        nextVerification()
    }

    override fun nextVerification() {

        // An empty provider list takes priority over the stack state and posts the empty screen.
        if (userRepository.getSelectedCountryProviders().isEmpty()) {
            viewModel?.selectedEvteTraScreen?.postValue(EvteTraScreen.EmptyScreen(true))
        } else {
            if (verificationStack.isEmpty()) {
                // Clearing the number here means a later updateVerification asks for it again on
                // the OTP screen when forceMsisdnFirst is true.
                clearPhoneNumber()
                viewModel?.selectedEvteTraScreen?.postValue(
                    EvteTraScreen.AllProviderScreen(
                        ProviderScreenType.ButtonScreenType,
                        true
                    )
                )
            } else {
                val verificationMethod = verificationStack.pop()
                updateVerification(verificationMethod)
            }
        }
    }

    override fun updatePhoneNumber() {

        clearPhoneNumber()
        // Re-running init refills the stack from the original provider list, so the sequence
        // starts again from its first provider.
        initResult?.let { init(it) }
    }

    override fun updateVerificationList(providerList: List<ProviderListItem>) {

        // When isDifference reports true, the stored list and the stack are left unchanged and the
        // selected provider is retried. Otherwise the new list replaces the stack and the next
        // provider is popped.
        if (userRepository.getSelectedCountryProviders().isDifference(providerList)) {
            retryFlow()
        } else {
            fillVerificationStack(providerList)
            nextVerification()
        }
    }

    override fun retryFlow() {

        userRepository.getSelectedProvider()?.let { updateVerification(it) }
    }

    fun isFinishedAllVerificationMethod(): Boolean {
        return verificationStack.isEmpty()
    }

    /**
     * Acts only once every provider has been popped. It then clears the number and re-runs the
     * last selected provider.
     */
    fun finishAllVerificationAndGetAgainPhoneNumber() {
        if (verificationStack.isEmpty()) {
            clearPhoneNumber()
            userRepository.getSelectedProvider()?.let { updateVerification(it) }
        }
    }

    private fun fillVerificationStack(providerList: List<ProviderListItem>) {

        userRepository.setSelectedCountryProviders(providerList)
        verificationStack.clear()
        // Pushed in reverse so the first provider is popped first
        for (i in userRepository.getSelectedCountryProviders().indices.reversed()) {
            verificationStack.push(userRepository.getSelectedCountryProviders()[i])
        }
    }

    private fun updateVerification(item: ProviderListItem) {

        setSelectedMethod(item)

        // For example, with an empty phone number and forceMsisdnFirst true, the OTP screen is
        // posted and validate is skipped. The provider stays selected in the repository.
        if (userRepository.phoneNumber.isEmpty() && initResult?.forceMsisdnFirst == true) {
            viewModel?.selectedEvteTraScreen?.postValue(EvteTraScreen.OtpScreen(true))
            return
        }

        viewModel?.validate()
    }


    private fun clearPhoneNumber() {
        userRepository.clearPhoneNumber()
    }


    override fun setViewModel(vm: VerificationActVm) {
        this.viewModel = vm
    }

    private fun setSelectedMethod(providerListItem: ProviderListItem) {
        userRepository.setSelectedProvider(providerListItem)
    }
}
