package com.teldetro.momus.data.model

/**
 * Marks the default coroutine dispatcher.
 */
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
