/*
 * Defines the contract the use cases call: each method takes an app key and a request body, and
 * returns a Flow of DataState wrapping a nullable payload.
 */
package com.teldetro.momus.network.repository

import com.teldetro.momus.data.model.DataState
import com.teldetro.momus.data.request.FetchConfigRequest
import com.teldetro.momus.data.request.RateRequest
import com.teldetro.momus.data.response.ConfigResponse
import kotlinx.coroutines.flow.Flow

internal interface MomusRepository {
    suspend fun fetch(appKey: String, body: FetchConfigRequest): Flow<DataState<ConfigResponse?>>
    suspend fun rate(appKey: String, body: RateRequest): Flow<DataState<Unit?>>
}
