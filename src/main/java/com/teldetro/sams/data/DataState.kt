package com.teldetro.sams.data

sealed class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()
    data class Error<out T>(val message: String) : DataState<T>()

    companion object {
        fun <T> success(data: T) = Success(data)
        fun <T> error(message: String) = Error<T>(message)
    }
}
