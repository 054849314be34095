package com.evtetra.sdk.core.di

import com.evtetra.sdk.core.repository.country.CountryRepository
import com.evtetra.sdk.core.repository.country.CountryRepositoryImpl
import com.evtetra.sdk.core.repository.event.EventRepository
import com.evtetra.sdk.core.repository.event.EventRepositoryImpl
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.localization.LocalizationRepositoryImpl
import com.evtetra.sdk.core.repository.otp.OtpRepository
import com.evtetra.sdk.core.repository.otp.OtpRepositoryImpl
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.core.repository.user.UserRepositoryImpl
import com.evtetra.sdk.core.repository.validation.ValidationRepository
import com.evtetra.sdk.core.repository.validation.ValidationRepositoryImpl

/**
 * One instance of each repository for the process.
 */
internal object RepositoryModule {
    val countryRepository: CountryRepository by lazy { CountryRepositoryImpl(NetworkModule.apiClient) }
    val eventRepository: EventRepository by lazy { EventRepositoryImpl(NetworkModule.apiClient) }
    val localizationRepository: LocalizationRepository by lazy {
        LocalizationRepositoryImpl(NetworkModule.apiClient)
    }
    val otpRepository: OtpRepository by lazy { OtpRepositoryImpl(NetworkModule.apiClient) }
    val userRepository: UserRepository by lazy { UserRepositoryImpl() }
    val validationRepository: ValidationRepository by lazy {
        ValidationRepositoryImpl(NetworkModule.apiClient)
    }
}
