/*
 * Dagger qualifier; BINARY retention keeps it out of runtime reflection.
 */
package com.teldetro.aresx.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
