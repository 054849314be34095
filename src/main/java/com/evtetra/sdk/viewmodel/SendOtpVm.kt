package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.response.check.CheckValidationResult
import com.evtetra.sdk.core.network.Resource
import com.evtetra.sdk.utils.SingleLiveEvent
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Inbound SMS: the user sends the SMS from the messaging app; on return the saved reference is
 * checked.
 */
class SendOtpVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }
    private val validationRepository by lazy { RepositoryModule.validationRepository }

    val title = MutableLiveData<String>()
    val sendButton = MutableLiveData<String>()
    val priceInfo = MutableLiveData<String>()
    val terms = MutableLiveData<String>()
    val doYouHaveProblem = MutableLiveData<String>()
    val useDifferentWay = MutableLiveData<String>()
    val useOtherChooses = MutableLiveData<String>()
    val validationCheckResult = SingleLiveEvent<CheckValidationResult>()

    var isOpenFirstTime = true
        private set

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.run {
            postText("validation.inbound.title", title)
            postText("validation.inbound.send", sendButton)
            postText("validation.inbound.priceInfo", priceInfo)
            postText("validation.inbound.terms", terms)
            postText("validation.phone.doYouHaveProblem", doYouHaveProblem)
            postText("validation.phone.useDifferentWay", useDifferentWay)
            postText("validation.phone.useOtherChooses", useOtherChooses)
        }
    }

    fun setResumeScreenFlag() {
        isOpenFirstTime = false
    }

    /** Without a saved reference there is nothing to check. */
    fun checkValidation() = viewModelScope.launch(Dispatchers.IO) {
        val refId = validationRepository.savedRefId ?: return@launch
        showLoading()
        when (val result = validationRepository.checkValidation(refId)) {
            is Resource.Success -> {
                hideLoading()
                validationCheckResult.postValue(result.data.result)
            }
            is Resource.Error -> {
                hideLoading()
                validationCheckResult.postValue(CheckValidationResult(validationStatus = false))
            }
        }
    }
}
