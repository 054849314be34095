/*
 * Binds the NetworkRepository interface to NetworkRepositoryImpl. The repository is a singleton,
 * so it keeps the first unscoped NetworkApiService it receives.
 */
package com.teldetro.aresx.di

import com.teldetro.aresx.network.data.apiservice.NetworkApiService
import com.teldetro.aresx.network.repository.NetworkRepository
import com.teldetro.aresx.network.repository.NetworkRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideNetworkRepository(apiService: NetworkApiService): NetworkRepository =
        NetworkRepositoryImpl(apiService)

}
