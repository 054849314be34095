package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.init.ProviderListItem
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.tidyUpThirdPartyApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The provider choice: the country's providers, less messengers that are not installed.
 */
internal class ProviderVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val userRepository by lazy { RepositoryModule.userRepository }

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val validationTitle = MutableLiveData<String>()
    val terms = MutableLiveData<String>()
    val continueText = MutableLiveData<String>()
    val providerList = MutableLiveData<List<ProviderListItem>>()

    val userCountry: CountryUiModel?
        get() = userRepository.userCountry
    val phoneNumber: String
        get() = userRepository.phoneNumber

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.run {
            postText("validation.provider.title", title)
            postText("validation.provider.description", description)
            postText("validation.phone.useOtherChooses", validationTitle)
            postText("validation.provider.terms", terms)
            postText("validation.phone.continue", continueText)
        }
    }

    fun loadProviders() {
        providerList.value = userRepository.getSelectedCountryProviders().tidyUpThirdPartyApps()
    }

    fun selectProvider(provider: ProviderListItem) {
        userRepository.setSelectedProvider(provider)
    }
}
