package com.evtetra.sdk.viewmodel

class WebVm : VkBaseViewModel() {
    fun updateLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }
}
