/*
 * Qualifier selecting which same-typed binding Dagger injects at this point.
 */
package com.teldetro.aresx.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class IoDispatcher
