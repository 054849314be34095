package com.evtetra.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evtetra.sdk.core.di.RepositoryModule
import com.evtetra.sdk.core.model.MessageDialogModel

class MessageDialogVm : VkBaseViewModel() {
    private val localizationRepository by lazy { RepositoryModule.localizationRepository }

    val titleText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val positiveButtonText = MutableLiveData<String>()

    /**
     * A key that resolves in the localization wins over the plain text; a text that is itself a
     * key is resolved too.
     */
    fun showTexts(model: MessageDialogModel) {
        titleText.value = resolve(model.titleKey) ?: resolve(model.title) ?: model.title.orEmpty()
        messageText.value = resolve(model.messageKey) ?: resolve(model.message) ?: model.message.orEmpty()
        positiveButtonText.value = resolve(model.positiveButtonKey) ?: model.positiveButtonKey
    }

    private fun resolve(key: String?): String? =
        key?.let { localizationRepository.getString(it) }?.takeIf { it.isNotEmpty() }
}
