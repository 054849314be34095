/*
 * Declares a marker annotation whose runtime retention keeps it visible to reflection.
 */
package com.teldetro.aresx.network

@Retention(AnnotationRetention.RUNTIME)
annotation class SuspensionFunction
