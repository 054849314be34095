package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.base.EvteTraError
import com.evtetra.sdk.core.di.DataSourceModule
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.MessageDialogModel
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.ui.flashcall.TimerState
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.formatPhoneNumber
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import com.evtetra.sdk.utils.toTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Code entry for an OTP sent by SMS or WhatsApp: the code check, the expiry countdown and a
 * resend once the resend timer has run out.
 */
internal class CodeVerificationVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val otpRepository by lazy { RepositoryModule.otpRepository }
    private val userRepository by lazy { RepositoryModule.userRepository }

    val title = MutableLiveData<String>()
    val checkSms = MutableLiveData<CharSequence>()
    val continueText = MutableLiveData<String>()
    val doYouHaveProblem = MutableLiveData<String>()
    val useDifferentWay = MutableLiveData<String>()
    val useOtherChooses = MutableLiveData<String>()
    val timerState = MutableLiveData<TimerState>()
    val validationCheckResult = SingleLiveEvent<CheckValidationResult>()
    val validationError = SingleLiveEvent<EvteTraError>()
    val errorDialogModel = SingleLiveEvent<MessageDialogModel>()

    private var counterJob: Job? = null

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.run {
            postText("validation.otp.title", title)
            postText("validation.otp.continue", continueText)
            postText("validation.phone.doYouHaveProblem", doYouHaveProblem)
            postText("validation.otp.useDifferentWay", useDifferentWay)
            postText("validation.phone.useOtherChooses", useOtherChooses)
            checkSms.postValue(
                getString("validation.otp.checkSms").replaceSpannable(
                    "%@",
                    userRepository.getPhoneNumberWithCountryCode()
                        .formatPhoneNumber(userRepository.userCountry, null, true),
                    makeBold = true
                )
            )
        }
    }

    fun startCounter(timeout: Int?) {
        counterJob?.cancel()
        counterJob = viewModelScope.launch {
            val total = timeout ?: 300
            for (second in total downTo 1) {
                timerState.value = TimerState.Running(second.toTimer(), second)
                delay(1000)
            }
            timerState.value = TimerState.Expired()
        }
    }

    fun checkOtp(code: String) = viewModelScope.launch(Dispatchers.IO) {
        if (code.isEmpty()) {
            errorDialogModel.postValue(wrongCodeModel())
            return@launch
        }
        showLoading()
        val countryCode = userRepository.userCountry?.countryCode
            ?: DataSourceModule.deviceDataSource.getCountryCode()
        when (val result = otpRepository.checkOtp(userRepository.phoneNumber, code, countryCode)) {
            is Resource.Success -> {
                hideLoading()
                val check = result.data.result
                if (check.validationStatus == true) validationCheckResult.postValue(check)
                else errorDialogModel.postValue(wrongCodeModel())
            }
            is Resource.Error -> {
                hideLoading()
                when (result.error) {
                    is EvteTraError.LimitErrorException -> validationError.postValue(result.error)
                    else -> errorDialogModel.postValue(wrongCodeModel(result.error.message))
                }
            }
        }
    }

    /** Sends a new code to the same number and restarts the countdown with its timeout. */
    fun resendCode() = viewModelScope.launch(Dispatchers.IO) {
        showLoading()
        val countryCode = userRepository.userCountry?.countryCode
            ?: DataSourceModule.deviceDataSource.getCountryCode()
        when (val result = otpRepository.sendOtp(countryCode, userRepository.phoneNumber)) {
            is Resource.Success -> {
                hideLoading()
                launch(Dispatchers.Main) { startCounter(result.data.result.timeout) }
            }
            is Resource.Error -> {
                hideLoading()
                validationError.postValue(result.error)
            }
        }
    }

    private fun wrongCodeModel(message: String? = null) = MessageDialogModel(
        message = message ?: "Your code is incorrect, please try again.",
        titleKey = "android.alert.general.title"
    )
}
