package com.evtetra.sdk.core.di

import com.evtetra.sdk.core.datasource.DeviceDataSource
import com.evtetra.sdk.core.datasource.SharedPrefDataSource

internal object DataSourceModule {
    val sharedPrefDataSource: SharedPrefDataSource by lazy {
        SharedPrefDataSource(ContextModule.provideContext())
    }

    val deviceDataSource: DeviceDataSource by lazy {
        DeviceDataSource(ContextModule.provideContext())
    }
}
