package com.teldetro.momus.data.model

/**
 * Marker annotation indicating that a function is a suspending function.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SuspensionFunction
