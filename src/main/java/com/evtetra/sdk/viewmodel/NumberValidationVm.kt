package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.DataSourceModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.mapper.CountryCodeMapper
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.validate.MsisdnValidateResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.clearSpace
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Number entry: the country list, the chosen country and the server check of the number.
 */
internal class NumberValidationVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val countryRepository by lazy { RepositoryModule.countryRepository }
    private val userRepository by lazy { RepositoryModule.userRepository }
    private val validationRepository by lazy { RepositoryModule.validationRepository }

    val title = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val sendButtonText = MutableLiveData<String>()
    val yourPhoneNumberText = MutableLiveData<String>()
    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()
    val countryList = MutableLiveData<List<CountryUiModel>>()
    val selectedCountry = MutableLiveData<CountryUiModel>()
    val validateMsisdnResult = SingleLiveEvent<MsisdnValidateResult>()

    /**
     * Loads the countries; the user's earlier country, else the device's, is selected.
     */
    fun init() = viewModelScope.launch(Dispatchers.IO) {
        showLoading()
        when (val result = countryRepository.getCountryList()) {
            is Resource.Success -> {
                val countries = ArrayList(result.data.result.list.map { with(CountryCodeMapper) { it.toUiModel() } })
                countryList.postValue(countries)
                val deviceCountry = DataSourceModule.deviceDataSource.getCountryCode()
                val country = userRepository.userCountry
                    ?: countries.find { it.countryCode.equals(deviceCountry, ignoreCase = true) }
                    ?: countries.firstOrNull()
                country?.let { selectedCountry.postValue(it) }
            }
            is Resource.Error -> errorDialogModel.postValue(generalError())
        }
        hideLoading()
    }

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("validation.phone.title", title)
        localizationRepository.postText("validation.phone.description", descriptionText)
        localizationRepository.postText("validation.phone.continue", sendButtonText)
        localizationRepository.postText("validation.phone.yourPhoneNumber", yourPhoneNumberText)
    }

    fun updateSelectedCountry(country: CountryUiModel) {
        selectedCountry.value = country
    }

    /** Makes the shown country the one the verification uses. */
    fun chooseValidation() {
        selectedCountry.value?.let { userRepository.setUserCountry(it) }
    }

    fun validatePhoneNumber(phoneNumber: String) = viewModelScope.launch(Dispatchers.IO) {
        val country = selectedCountry.value ?: userRepository.userCountry
        if (country == null) {
            errorDialogModel.postValue(invalidPhoneError())
            return@launch
        }
        val number = phoneNumber.clearSpace().replace("-", "")
        showLoading()
        when (val result = validationRepository.validateMsisdn(country.countryCode, number)) {
            is Resource.Success -> {
                userRepository.setUserCountry(country)
                userRepository.setPhoneNumber(number)
                hideLoading()
                validateMsisdnResult.postValue(result.data.result)
            }
            is Resource.Error -> {
                hideLoading()
                errorDialogModel.postValue(invalidPhoneError())
            }
        }
    }

    private fun invalidPhoneError() = MessageDialogModel(
        titleKey = "android.alert.general.title",
        messageKey = "android.alert.invalidPhone.message"
    )

    private fun generalError() = MessageDialogModel(
        titleKey = "android.alert.general.title",
        messageKey = "android.alert.general.message"
    )
}
