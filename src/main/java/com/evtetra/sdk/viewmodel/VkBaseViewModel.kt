package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetra.sdk.core.di.RepositoryModule

/**
 * Loading state for the host screen, and which flow (normal or fallback) the screens follow,
 * read from the flow the init answer chose.
 */
open class VkBaseViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val normalFlow = MutableLiveData<Boolean>()
    val fallbackFlow = MutableLiveData<Boolean>()

    init {
        if (RepositoryModule.userRepository.isFallbackFlow) {
            fallbackFlow.value = true
        } else {
            normalFlow.value = true
        }
    }

    fun showLoading() {
        loadingState.postValue(true)
    }

    fun hideLoading() {
        loadingState.postValue(false)
    }
}
