package com.evtetra.sdk.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.def.ValidationMethod
import com.evtetra.sdk.core.di.DataSourceModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.model.response.start.StartResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * WhatsApp / Telegram: start gives a deep link and a reference, which is checked when the user
 * comes back from the messenger.
 */
class ThirdPartyInfoVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val validationRepository by lazy { RepositoryModule.validationRepository }
    private val userRepository by lazy { RepositoryModule.userRepository }

    val title = MutableLiveData<String>()
    val priceInfo = MutableLiveData<String>()
    val sendCodeButtonText = MutableLiveData<String>()
    val description = MutableLiveData<SpannableString>()
    val descriptionVisibility = MutableLiveData<Boolean>()
    val anotherAuthText = MutableLiveData<String>()
    val useOtherChooses = MutableLiveData<String>()
    val havingTroubleText = MutableLiveData<String>()
    val startValidationResult = SingleLiveEvent<StartResult>()
    val validationResult = SingleLiveEvent<CheckValidationResult>()
    val validationErrorResult = SingleLiveEvent<EvteTraError>()
    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()

    var selectedValidationMethod: ValidationMethod? = null
        private set
    var dialogVisibility = false
        private set
    private var appName = ""

    fun getInitParams() {
        val provider = userRepository.getSelectedProvider()
        selectedValidationMethod = provider?.validationMethod
        appName = provider?.name ?: provider?.text ?: when (selectedValidationMethod) {
            ValidationMethod.TELEGRAM -> "Telegram"
            else -> "WhatsApp"
        }
    }

    /** Only WhatsApp asks for confirmation before the messenger opens. */
    fun setDefaultParams() {
        dialogVisibility = selectedValidationMethod == ValidationMethod.WHATSAPP
        descriptionVisibility.value = true
    }

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        title.postValue(localizationRepository.getString("validation.thirdParty.title").replace("%@", appName))
        sendCodeButtonText.postValue(localizationRepository.getString("validation.thirdParty.send").replace("%@", appName))
        description.postValue(
            localizationRepository.getString("validation.thirdParty.description")
                .replaceSpannable("%@", appName, makeBold = true)
        )
        localizationRepository.postText("validation.thirdParty.priceInfo", priceInfo)
        localizationRepository.postText("validation.phone.useDifferentWay", anotherAuthText)
        localizationRepository.postText("validation.phone.useOtherChooses", useOtherChooses)
        localizationRepository.postText("validation.phone.doYouHaveProblem", havingTroubleText)
    }

    fun startValidation(validationMethod: ValidationMethod) = viewModelScope.launch(Dispatchers.IO) {
        showLoading()
        val countryCode = userRepository.userCountry?.countryCode
            ?: DataSourceModule.deviceDataSource.getCountryCode()
        val phoneNumber = userRepository.phoneNumber.takeIf { it.isNotEmpty() }
        when (val result = validationRepository.startValidation(validationMethod, countryCode, phoneNumber)) {
            is Resource.Success -> {
                hideLoading()
                startValidationResult.postValue(result.data.result)
            }
            is Resource.Error -> {
                hideLoading()
                errorDialogModel.postValue(
                    MessageDialogModel(
                        message = result.error.message,
                        titleKey = "android.alert.general.title"
                    )
                )
            }
        }
    }

    /** A check still waiting for the message posts nothing, so the screen stays. */
    fun checkValidation(reference: String) = viewModelScope.launch(Dispatchers.IO) {
        showLoading()
        when (val result = validationRepository.checkValidation(reference)) {
            is Resource.Success -> {
                hideLoading()
                if (result.data.result.validationStatus != null) {
                    validationResult.postValue(result.data.result)
                }
            }
            is Resource.Error -> {
                hideLoading()
                validationErrorResult.postValue(result.error)
            }
        }
    }
}
