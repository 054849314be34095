package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.utils.postText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoProviderVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }

    val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val closeButtonText = MutableLiveData<String>()

    fun showTexts() = viewModelScope.launch(Dispatchers.IO) {
        localizationRepository.postText("validation.noProvider.title", title)
        localizationRepository.postText("validation.noProvider.message", message)
        localizationRepository.postText("validation.noProvider.close", closeButtonText)
    }
}
