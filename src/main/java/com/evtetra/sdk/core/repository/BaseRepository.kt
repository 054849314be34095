package com.evtetra.sdk.core.repository

import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.core.NetworkConstants
import com.evtetra.sdk.core.datasource.DeviceDataSource
import com.evtetra.sdk.core.datasource.SharedPrefDataSource
import com.evtetra.sdk.core.di.DataSourceModule

internal abstract class BaseRepository {
    protected val sharedPrefDataSource: SharedPrefDataSource
        get() = DataSourceModule.sharedPrefDataSource

    protected val deviceDataSource: DeviceDataSource
        get() = DataSourceModule.deviceDataSource

    protected val language: String
        get() = sharedPrefDataSource.getSavedLanguage() ?: deviceDataSource.getLanguage()

    /** Client credentials from the manifest meta-data, the app package and the UI language. */
    protected val defaultHeader: Map<String, String>
        get() = mapOf(
            NetworkConstants.HEADER_CLIENT_KEY to EvteTra.currentClientKey.orEmpty(),
            NetworkConstants.HEADER_CLIENT_SECRET to EvteTra.currentClientSecret.orEmpty(),
            NetworkConstants.HEADER_PACKAGE to EvteTra.currentPackageName,
            NetworkConstants.HEADER_LANGUAGE to language,
            NetworkConstants.HEADER_SDK_VERSION to NetworkConstants.SDK_VERSION
        )
}
