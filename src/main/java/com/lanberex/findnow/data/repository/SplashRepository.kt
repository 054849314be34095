/*
 * Loads the settings response through apiRequest from SafeApiRequest; unlike the other
 * repositories here, its constructor is not marked @Inject.
 */
package com.lanberex.findnow.data.repository

import com.lanberex.findnow.data.network.FindNowApi
import com.lanberex.findnow.data.network.SafeApiRequest
import com.lanberex.findnow.model.response.SettingsResponse

class SplashRepository(
    private val findNowApi: FindNowApi
) : SafeApiRequest() {

    suspend fun getSettings(): SettingsResponse {
        return apiRequest { findNowApi.getSettings() }
    }

}
