package com.evtetra.sdk.core.di

import com.evtetra.sdk.core.network.client.ApiClient

internal object NetworkModule {
    val apiClient: ApiClient by lazy { ApiClient() }
}
