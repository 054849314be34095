package com.android.eventhubcore.data

interface EventSendingCompletionListener {
    fun onSuccess()

    fun onError(errorCode: Int?, errorMessage: String?)
}
