/*
 * Copies the SDK-wide phone number and country code from EvteTra into the user repository. The
 * number is stored as is. The country code is looked up by phone code in the fetched country list
 * and stored as a CountryUiModel. Both repositories come from RepositoryModule on first use.
 */
package com.evtetra.sdk.core.managers.phonenumbermanager

import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.mapper.CountryCodeMapper
import com.evtetra.sdk.core.repository.country.CountryRepository
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.core.util.onSuccessResourceSuspend

class PhoneNumberManager {
    private val userRepository: UserRepository by lazy { RepositoryModule.userRepository }
    private val countryRepository: CountryRepository by lazy { RepositoryModule.countryRepository }

    suspend fun controlAndLoadData() {
        // Nothing to load until both the phone number and the country code are known
        if (EvteTra.phoneNumber.isNullOrEmpty()) return
        if (EvteTra.countryCode.isNullOrEmpty()) return

        userRepository.setPhoneNumber(EvteTra.phoneNumber.orEmpty())

        // If the list request fails, or no entry's phoneCode equals the country code,
        // setUserCountry is not called.
        countryRepository.getCountryList()
            .onSuccessResourceSuspend { response ->
                response.result.list.find { it.phoneCode == EvteTra.countryCode }?.let {
                    userRepository.setUserCountry(with(CountryCodeMapper) { it.toUiModel() })
                }
            }
    }
}
