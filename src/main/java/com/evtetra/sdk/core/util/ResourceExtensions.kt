package com.evtetra.sdk.core.util

import com.evtetra.sdk.core.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal inline fun <T> Resource<T>.onSuccessResource(action: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    return this
}

internal suspend fun <T> Resource<T>.onSuccessResourceSuspend(action: suspend (T) -> Unit): Resource<T> {
    if (this is Resource.Success) action(data)
    return this
}

internal fun CoroutineScope.runDelayed(delayMillis: Long, action: () -> Unit): Job = launch {
    delay(delayMillis)
    action()
}
