/*
 * Extension property that returns the data of a Success and null for an Error.
 */
@file:JvmName("ResultKt")
package com.teldetro.aresx.core.base

val <T> Result<T>.data: T?
    get() = when (this) {
        is Result.Success -> this.data
        else -> null
    }
