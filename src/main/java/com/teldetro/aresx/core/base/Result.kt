package com.teldetro.aresx.core.base

/**
 * A generic class that holds a value or an exception.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Typed as Result<Nothing>, so covariance lets one Error fit any Result<T>.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

}
