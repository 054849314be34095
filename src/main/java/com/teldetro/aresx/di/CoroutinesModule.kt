package com.teldetro.aresx.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The use cases take an unqualified CoroutineDispatcher: network and store work runs on IO.
 */
@Module
object CoroutinesModule {

    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
