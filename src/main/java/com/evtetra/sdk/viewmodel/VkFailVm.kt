/*
 * Serves the text and events for a failed validation screen. showTexts starts one IO coroutine
 * that passes four localization keys, one after another, to postText, each with the LiveData field
 * for that key. sendEvent first hides loading, then picks a private sender from the ExpireEvent
 * subtype. Each sender reads the phone number and country from the user repository inside its own
 * IO coroutine and hands them to the event repository.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.event.ExpireEvent
import com.evtetra.sdk.core.repository.event.EventRepository
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VkFailVm : VkBaseViewModel() {
    /**
     * Each repository is looked up from RepositoryModule on first use, not at construction.
     */
    private val localizationRepository: LocalizationRepository by lazy { RepositoryModule.localizationRepository }
    private val eventRepository: EventRepository by lazy { RepositoryModule.eventRepository }
    private val userRepository: UserRepository by lazy { RepositoryModule.userRepository }

    val failText = MutableLiveData<String>()
    val failDescription = MutableLiveData<String>()
    val restartText = MutableLiveData<String>()
    val useDifferentWay = MutableLiveData<String>()

    /**
     * Returns the launched Job.
     */
    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("android.validation.result.fail", failText)
        localizationRepository.postText("android.validation.result.failDescription", failDescription)
        localizationRepository.postText("android.validation.result.startAgain", restartText)
        localizationRepository.postText("validation.phone.useDifferentWay", useDifferentWay)
    }

    fun sendEvent(event: ExpireEvent) {
        // This runs before the send is launched, so loading is hidden whether or not the event is
        // delivered.
        hideLoading()
        when (event) {
            is ExpireEvent.OtpExpireEvent -> sendOtpExpireEvent()
            is ExpireEvent.FlashCallExpireEvent -> sendFlashCallExpireEvent()
        }
    }

    private fun sendOtpExpireEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            // When userCountry is null the country code is passed as null.
            eventRepository.sendOtpExpiredEvent(userRepository.phoneNumber, userRepository.userCountry?.countryCode)
        }
    }

    private fun sendFlashCallExpireEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            eventRepository.sendFlashCallExpiredEvent(userRepository.phoneNumber, userRepository.userCountry?.countryCode)
        }
    }
}
