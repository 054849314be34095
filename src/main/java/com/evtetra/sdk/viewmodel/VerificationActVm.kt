package com.evtetra.sdk.viewmodel

import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.ContextModule
import com.evtetra.sdk.core.di.DataSourceModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.managers.flow.EvteTraFlowManager
import com.evtetra.sdk.core.managers.flow.FallbackEvteTraFlowImpl
import com.evtetra.sdk.core.managers.flow.NormalEvteTraFlowImpl
import com.evtetra.sdk.core.managers.phonenumbermanager.PhoneNumberManager
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.ui.uimodel.CodeVerificationScreenFlow
import com.evtetra.sdk.ui.uimodel.EvteTraScreen
import com.evtetra.sdk.ui.uimodel.SendCallResultWithPermission
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.isFlashCallPermissionsGranted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives the verification activity: the init call picks the flow, the flow picks screens, and
 * validate starts the selected provider's method.
 */
class VerificationActVm : VkBaseViewModel() {
    val selectedEvteTraScreen = SingleLiveEvent<EvteTraScreen>()
    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()
    val initError = SingleLiveEvent<EvteTraError>()
    val validationError = SingleLiveEvent<EvteTraError>()

    var canWhenBackCloseEvteTra = true
        private set

    private var flowManager: EvteTraFlowManager? = null
    private val userRepository by lazy { RepositoryModule.userRepository }
    private val validationRepository by lazy { RepositoryModule.validationRepository }
    private val otpRepository by lazy { RepositoryModule.otpRepository }
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }

    fun initVk() = viewModelScope.launch(Dispatchers.IO) {
        showLoading()
        userRepository.clear()
        PhoneNumberManager().controlAndLoadData()
        localizationRepository.loadLocalization()
        when (val result = validationRepository.init()) {
            is Resource.Success -> {
                val initResult = result.data.result
                userRepository.setFallbackFlow(initResult.fallbackMode)
                val manager = if (initResult.fallbackMode) FallbackEvteTraFlowImpl() else NormalEvteTraFlowImpl()
                manager.setViewModel(this@VerificationActVm)
                flowManager = manager
                hideLoading()
                manager.init(initResult)
            }
            is Resource.Error -> {
                hideLoading()
                initError.postValue(result.error)
            }
        }
    }

    fun setCanWhenBackCloseEvteTra(canClose: Boolean) {
        canWhenBackCloseEvteTra = canClose
    }

    fun setNextVerification() {
        flowManager?.nextVerification()
    }

    fun retryFlow() {
        flowManager?.retryFlow()
    }

    fun updatePhoneNumber() {
        flowManager?.updatePhoneNumber()
    }

    fun updateProviderList(providerList: List<ProviderListItem>?) {
        flowManager?.updateVerificationList(providerList.orEmpty())
    }

    /**
     * Starts the selected provider. Methods that reach the phone need a number first; without one
     * the number screen is shown.
     */
    fun validate() = viewModelScope.launch(Dispatchers.IO) {
        val provider = userRepository.getSelectedProvider()
        val method = provider?.validationMethod
        if (method == null) {
            selectedEvteTraScreen.postValue(EvteTraScreen.EmptyScreen(canWhenBackCloseEvteTra))
            return@launch
        }
        val countryCode = userRepository.userCountry?.countryCode
            ?: DataSourceModule.deviceDataSource.getCountryCode()
        val phoneNumber = userRepository.phoneNumber
        if (phoneNumber.isEmpty() && method != ValidationMethod.WHATSAPP && method != ValidationMethod.TELEGRAM) {
            selectedEvteTraScreen.postValue(EvteTraScreen.OtpScreen(canWhenBackCloseEvteTra))
            return@launch
        }
        showLoading()
        when (method) {
            ValidationMethod.OTP -> when (val result = otpRepository.sendOtp(countryCode, phoneNumber)) {
                is Resource.Success -> showScreen(
                    EvteTraScreen.CodeVerificationScreen(
                        CodeVerificationScreenFlow.OtpFlow(result.data.result), canWhenBackCloseEvteTra
                    )
                )
                is Resource.Error -> handleError(result.error)
            }
            ValidationMethod.INBOUND_SMS -> when (val result = otpRepository.sendInboundOtp(countryCode, phoneNumber)) {
                is Resource.Success -> showScreen(
                    EvteTraScreen.InBoundSmsScreen(result.data.result, canWhenBackCloseEvteTra)
                )
                is Resource.Error -> handleError(result.error)
            }
            ValidationMethod.FLASH_CALL -> when (val result = otpRepository.sendCall(countryCode, phoneNumber)) {
                is Resource.Success -> showScreen(
                    EvteTraScreen.CallVerificationScreen(
                        SendCallResultWithPermission(
                            result.data.result,
                            ContextModule.provideContext().isFlashCallPermissionsGranted()
                        ),
                        canWhenBackCloseEvteTra
                    )
                )
                is Resource.Error -> handleError(result.error)
            }
            ValidationMethod.WHATSAPP, ValidationMethod.TELEGRAM ->
                showScreen(EvteTraScreen.ThirdPartyScreen(canWhenBackCloseEvteTra))
        }
    }

    private fun showScreen(screen: EvteTraScreen) {
        hideLoading()
        selectedEvteTraScreen.postValue(screen)
    }

    private fun handleError(error: EvteTraError) {
        hideLoading()
        when (error) {
            is EvteTraError.NotFoundNumberParseException -> errorDialogModel.postValue(
                MessageDialogModel(
                    titleKey = "android.alert.general.title",
                    messageKey = "android.alert.invalidPhone.message"
                )
            )
            else -> validationError.postValue(error)
        }
    }

    fun clear() {
        flowManager = null
    }
}
