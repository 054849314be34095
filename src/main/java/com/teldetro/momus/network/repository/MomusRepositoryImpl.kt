/*
 * Wraps the two API service calls in cold flows that turn each call's outcome into a DataState.
 * Success carries the response data, while the error and exception callbacks both emit an error
 * built from message(). Each request runs only when its flow is collected.
 */
package com.teldetro.momus.network.repository

import com.teldetro.momus.data.model.DataState
import com.teldetro.momus.data.request.FetchConfigRequest
import com.teldetro.momus.data.request.RateRequest
import com.teldetro.momus.data.response.ConfigResponse
import com.teldetro.momus.network.factory.message
import com.teldetro.momus.network.factory.onErrorSuspend
import com.teldetro.momus.network.factory.onExceptionSuspend
import com.teldetro.momus.network.factory.onSuccessSuspend
import com.teldetro.momus.network.service.MomusApiService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MomusRepositoryImpl(
    private val apiService: MomusApiService,
) : MomusRepository {

    /**
     * A successful response whose data is null emits nothing, so the collector sees the flow
     * complete with no value despite the nullable type.
     */
    override suspend fun fetch(appKey: String, body: FetchConfigRequest): Flow<DataState<ConfigResponse?>> = flow {
        apiService.fetch(appKey, body)
            .onSuccessSuspend { data?.let { emit(DataState.success(it)) } }
            .onErrorSuspend { emit(DataState.error(message())) }
            .onExceptionSuspend { emit(DataState.error(message())) }
    }

    /**
     * Unlike fetch, success is emitted even when data is null, since the Unit payload carries
     * nothing.
     */
    override suspend fun rate(appKey: String, body: RateRequest): Flow<DataState<Unit?>> = flow {
        apiService.rate(appKey, body)
            .onSuccessSuspend { emit(DataState.success(data)) }
            .onErrorSuspend { emit(DataState.error(message())) }
            .onExceptionSuspend { emit(DataState.error(message())) }
    }
}
