/*
 * Wraps an outcome as either Success holding data or Error holding a message.
 */
package com.teldetro.momus.data.model

sealed class DataState<T> {
    data class Success<T>(val data: T) : DataState<T>()
    data class Error<T>(val message: String) : DataState<T>()

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)
        /**
         * Builds exactly the same Success as success does.
         */
        fun <T> successNoContent(data: T): Success<T> = Success(data)
        fun <T> error(message: String): Error<T> = Error(message)
    }
}
