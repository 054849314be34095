/*
 * Drives the flash-call verification screen: it loads localized labels into LiveData, sends the
 * caller number to the OTP repository for checking, and runs a countdown timer. Verification runs
 * on the IO dispatcher. It toggles loading around the request and posts either a
 * CheckValidationResult, an invalid-number dialog or an error. The country code used in the
 * request is read from the user repository once, when the view model is built.
 */
package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.core.repository.localization.LocalizationRepository
import com.evtetra.sdk.core.repository.otp.OtpRepository
import com.evtetra.sdk.core.repository.user.UserRepository
import com.evtetra.sdk.ui.flashcall.TimerState
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.toTimer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FlashCallVm : VkBaseViewModel() {
    val title = MutableLiveData<String>()
    val waitForCall = MutableLiveData<String>()
    val validationCheckResult = SingleLiveEvent<CheckValidationResult>()
    val validationError = SingleLiveEvent<EvteTraError>()
    val initError = SingleLiveEvent<EvteTraError>()
    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()
    val timerState = SingleLiveEvent<TimerState>()
    val doYouHaveProblem = MutableLiveData<String>()
    val useDifferentWay = MutableLiveData<String>()
    val useOtherChooses = MutableLiveData<String>()

    private val localizationRepository: LocalizationRepository by lazy {
        RepositoryModule.localizationRepository
    }

    private val otpRepository: OtpRepository by lazy {
        RepositoryModule.otpRepository
    }

    private val userRepository: UserRepository by lazy { RepositoryModule.userRepository }

    /**
     * Each localization key is paired with the LiveData that postText fills, and the lookups run
     * off the main thread.
     */
    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.run {
            postText("validation.phone.doYouHaveProblem", doYouHaveProblem)
            postText("validation.phone.useDifferentWay", useDifferentWay)
            postText("android.validation.call.descFirst", title)
            postText("android.validation.call.descSecond", waitForCall)
            postText("validation.phone.useOtherChooses", useOtherChooses)
        }
    }


    /**
     * Returns the launched Job. An empty completeNumber never reaches the network and only shows
     * the invalid-number dialog.
     */
    fun verifyCall(callerNumber: String?, completeNumber: String) = viewModelScope.launch(Dispatchers.IO) {
        if (completeNumber.isEmpty()) {
            showWrongPhoneNumber()
        } else {
            showLoading()
            // A null caller number is sent as an empty string, and spaces are stripped from the
            // number, so "+7 900 123" is sent as "+7900123".
            val result = otpRepository.checkFlashCall(
                callerNumber ?: "",
                countryCode,
                completeNumber.replace(" ", "")
            )
            if (result is Resource.Success) {
                hideLoading()
                // Only sessionId and validationStatus are copied from the response into the posted
                // result.
                result.data.result.run {
                    val successModel = CheckValidationResult(
                        sessionId = this.sessionId,
                        validationStatus = this.validationStatus
                    )
                    validationCheckResult.postValue(successModel)
                }
            } else if (result is Resource.Error) {
                hideLoading()
                errorHandler(result)
            }
        }
    }

    // Number-related errors are shown as the invalid phone dialog, the rest go to validationError.
    private fun errorHandler(result: Resource.Error) {
        when (result.error) {
            is EvteTraError.ForbiddenNoWaitingOtpValidationException -> {
                showWrongPhoneNumber()
            }

            is EvteTraError.NotFoundNumberParseException -> {
                showWrongPhoneNumber()
            }
            else -> validationError.postValue(result.error)
        }
    }

    fun showWrongPhoneNumber() {
        // postValue is used because this runs from the IO coroutine in verifyCall as well as from
        // callers on other threads.
        val message = localizationRepository.getString("android.alert.invalidPhone.message")
        val dialogModel = MessageDialogModel(message = message, title = "android.alert.general.title")
        errorDialogModel.postValue(dialogModel)
    }

    // Counts down once per second from the timeout (300 by default) and posts Expired when done.
    fun startCounter(timeout: Int?) = viewModelScope.launch {
        // With timeout 3, Running(3) is posted at once by onStart, then Running 3, 2, 1 and 0
        // arrive one second apart, and Expired follows.
        val current = timeout ?: 300
        (current downTo 0).asFlow()
            .onEach { delay(1000) }
            .onStart {
                val time = current.toTimer()
                timerState.postValue(TimerState.Running(time, current))
            }
            .conflate()
            .onCompletion {
                // onCompletion also runs when the returned Job or viewModelScope is cancelled, so
                // Expired is posted on cancellation too.
                timerState.postValue(TimerState.Expired())
            }
            .collect { second ->
                timerState.postValue(TimerState.Running(second.toTimer(), second))
            }
    }

    /**
     * Evaluated once at construction; later changes to userCountry do not reach countryCode or
     * selectedCountry.
     */
    val countryCode: String? = userRepository.userCountry?.countryCode
    val selectedCountry: CountryUiModel? = userRepository.userCountry
}
