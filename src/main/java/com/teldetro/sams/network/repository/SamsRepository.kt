package com.teldetro.sams.network.repository

import com.teldetro.sams.data.DataState
import com.teldetro.sams.data.RegisterRequest
import com.teldetro.sams.data.RegisterResponse
import kotlinx.coroutines.flow.Flow

interface SamsRepository {
    suspend fun register(appKey: String, request: RegisterRequest): Flow<DataState<RegisterResponse>>
}
