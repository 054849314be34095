/*
 * Defines the steps a verification flow exposes: starting from an InitResult, moving to the next
 * provider, restarting after a phone-number change, retrying, and binding a VerificationActVm.
 */
package com.evtetra.sdk.core.managers.flow

import com.evtetra.sdk.core.model.response.init.InitResult
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.viewmodel.VerificationActVm

interface EvteTraFlowManager {

    fun init(initResult: InitResult)

    fun nextVerification()

    fun updatePhoneNumber()

    fun updateVerificationList(providerList: List<ProviderListItem>)

    fun retryFlow()

    fun setViewModel(vm: VerificationActVm)
}
