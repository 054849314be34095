/*
 * Declares the network calls. Each is a suspend function returning a Flow of DataState that
 * carries either the payload or an error message; staticKeys yields a string map, and register
 * yields Unit.
 */
package com.teldetro.aresx.network.repository

import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.network.data.request.InitRequest
import com.teldetro.aresx.network.data.request.ReferralsRequest
import com.teldetro.aresx.network.data.request.RegisterRequest
import com.teldetro.aresx.network.data.response.InitResponse
import com.teldetro.aresx.network.data.response.ReferralsResponse
import kotlinx.coroutines.flow.Flow

interface NetworkRepository {
    suspend fun staticKeys(query: String): Flow<DataState<Map<String, String>>>
    suspend fun register(body: RegisterRequest): Flow<DataState<Unit>>
    suspend fun init(body: InitRequest): Flow<DataState<InitResponse>>
    suspend fun referrals(body: ReferralsRequest): Flow<DataState<ReferralsResponse>>
}
