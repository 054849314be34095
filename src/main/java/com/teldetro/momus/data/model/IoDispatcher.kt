package com.teldetro.momus.data.model

/**
 * Marks the IO coroutine dispatcher.
 */
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
