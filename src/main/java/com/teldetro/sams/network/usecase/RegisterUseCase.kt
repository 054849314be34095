/*
 * Builds a RegisterRequest from Params and returns the repository's Flow of DataState results. The
 * dispatcher is passed straight through to FlowUseCase.
 */
package com.teldetro.sams.network.usecase

import com.teldetro.sams.base.FlowUseCase
import com.teldetro.sams.data.DataState
import com.teldetro.sams.data.RegisterRequest
import com.teldetro.sams.data.RegisterResponse
import com.teldetro.sams.network.repository.SamsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RegisterUseCase(
    private val repository: SamsRepository,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<RegisterUseCase.Params, RegisterResponse>(dispatcher) {

    override suspend fun execute(parameters: Params): Flow<DataState<RegisterResponse>> {
        // Both branches pass the same fields: a null dvId is sent as explicit null, otherwise the
        // given value. For example, dvId "x" yields RegisterRequest(language, country, "x").
        return if (parameters.dvId == null) {
            repository.register(
                appKey = parameters.appKey,
                request = RegisterRequest(
                    language = parameters.language,
                    country = parameters.country,
                    dvId = null
                )
            )
        } else {
            repository.register(
                appKey = parameters.appKey,
                request = RegisterRequest(
                    language = parameters.language,
                    country = parameters.country,
                    dvId = parameters.dvId
                )
            )
        }
    }

    /**
     * dvId defaults to null, so callers may omit it and the request carries no dvId value.
     */
    data class Params(
        val appKey: String,
        val language: String,
        val country: String,
        val dvId: String? = null
    )
}
