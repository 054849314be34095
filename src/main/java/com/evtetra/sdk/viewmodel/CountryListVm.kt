/*
 * Loads the country list from the repository on the IO dispatcher and posts it into countryList as
 * UI models. The loading indicator is shown before the request and hidden on both success and
 * error.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.mapper.CountryCodeMapper
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.country.CountryRepository
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CountryListVm : VkBaseViewModel() {

    private val countryRepository: CountryRepository by lazy {
        RepositoryModule.countryRepository
    }

    val countryList = MutableLiveData<List<CountryUiModel>>()

    /**
     * Returns the launched Job. postValue is used because the coroutine runs off the main thread.
     */
    fun loadCountryList() = viewModelScope.launch(Dispatchers.IO) {
        showLoading()
        when(val countryResponse = countryRepository.getCountryList()) {
            is Resource.Success -> {
                hideLoading()
                countryList.postValue(
                    countryResponse.data.result.list.map { item ->
                        with(CountryCodeMapper) { item.toUiModel() }
                    }
                )
            }

            is Resource.Error -> {
                // On error countryList keeps its previous value, so observers receive nothing new.
                hideLoading()
            }
        }
    }
}
