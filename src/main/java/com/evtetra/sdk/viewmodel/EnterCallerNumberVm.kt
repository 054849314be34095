package com.evtetra.sdk.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.call.SendCallResult
import com.evtetra.sdk.ui.entercallernumber.EnterCallerFragmentState
import com.evtetra.sdk.ui.flashcall.TimerState
import com.evtetra.sdk.ui.uimodel.CountryUiModel
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import com.evtetra.sdk.utils.replaceSpannable
import com.evtetra.sdk.utils.toTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Flash call without call permission: the user types the number that called, whole or the
 * missing digits of a partly shown one.
 */
internal class EnterCallerNumberVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val userRepository by lazy { RepositoryModule.userRepository }

    val title = MutableLiveData<String>()
    val info = MutableLiveData<SpannableString>()
    val fromCopyNumber = MutableLiveData<String>()
    val sendButton = MutableLiveData<String>()
    val doYouHaveProblem = MutableLiveData<String>()
    val useDifferentWay = MutableLiveData<String>()
    val useOtherChooses = MutableLiveData<String>()
    val copiedPhoneNumber = SingleLiveEvent<String>()
    val timerState = MutableLiveData<TimerState>()
    val enterCallerFragmentState = SingleLiveEvent<EnterCallerFragmentState>()

    val countryUiModel: CountryUiModel?
        get() = userRepository.userCountry
    val countryPhoneCode: String
        get() = userRepository.userCountry?.phoneCode.orEmpty()

    private var counterJob: Job? = null

    /** A partly shown origin number asks only for its missing digits. */
    fun init(callResult: SendCallResult?) {
        val partial = !callResult?.originPhoneNumber.isNullOrEmpty() &&
            !callResult?.originPhoneNumberFormat.isNullOrEmpty()
        enterCallerFragmentState.value =
            if (partial) EnterCallerFragmentState.PartialPhoneNumberState
            else EnterCallerFragmentState.FullPhoneNumberState
        showTexts(callResult?.length)
    }

    private fun showTexts(length: Int?) = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.run {
            postText("android.validation.call.enterCallerTitle", title)
            postText("android.validation.call.fromCopyNumber", fromCopyNumber)
            postText("validation.phone.send", sendButton)
            postText("validation.phone.doYouHaveProblem", doYouHaveProblem)
            postText("validation.phone.useDifferentWay", useDifferentWay)
            postText("validation.phone.useOtherChooses", useOtherChooses)
            info.postValue(
                getString("android.validation.call.enterCallerInfo")
                    .replaceSpannable("%@", length?.toString(), makeBold = true)
            )
        }
    }

    /** Counts down from timeout seconds (300 without one) and then posts Expired. */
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

    /**
     * The entered digits must be at least the expected code length; spaces and dashes of the
     * mask do not count.
     */
    fun controlEnterNumber(length: Int?, number: String) {
        val digits = number.filter { it.isDigit() }
        enterCallerFragmentState.value = when {
            digits.isEmpty() -> EnterCallerFragmentState.MissingEnterCallerNumber
            length != null && digits.length < length -> EnterCallerFragmentState.MissingEnterCallerNumber
            else -> EnterCallerFragmentState.SuccessState
        }
    }
}
