package com.evtetra.sdk.core.network

import com.evtetra.sdk.base.EvteTraError

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val error: EvteTraError) : Resource<Nothing>()
}
