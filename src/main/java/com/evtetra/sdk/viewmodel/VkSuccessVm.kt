package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VkSuccessVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }

    val successText = MutableLiveData<String>()
    val redirectText = MutableLiveData<String>()

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("android.validation.result.success", successText)
        localizationRepository.postText("android.validation.result.redirect", redirectText)
    }
}
