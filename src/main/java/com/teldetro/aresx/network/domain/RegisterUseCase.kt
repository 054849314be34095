/*
 * Sends a registration request built from Params through NetworkRepository.register and returns a
 * flow of DataState<Unit>. Callers therefore see the call's state but no response body.
 */
package com.teldetro.aresx.network.domain

import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.base.usecase.FlowUseCase
import com.teldetro.aresx.network.data.request.RegisterRequest
import com.teldetro.aresx.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RegisterUseCase @Inject constructor(
    private val repository: NetworkRepository,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<RegisterUseCase.Params, Unit>(dispatcher) {
    override suspend fun execute(parameters: Params): Flow<DataState<Unit>> {
        // All seven RegisterRequest arguments are Strings passed by position. Reordering either
        // this call or the request's constructor would still compile and silently send values
        // under the wrong fields.
        return repository.register(
            RegisterRequest(
                parameters.serviceSecurityCode,
                parameters.deviceId,
                parameters.secret,
                parameters.countryCode,
                parameters.languageCode,
                parameters.timeZone,
                parameters.appPlatform
            )
        )
    }

    /**
     * Unlike InitUseCase, the caller supplies the platform here instead of execute fixing it.
     */
    data class Params(
        val serviceSecurityCode: String,
        val deviceId: String,
        val secret: String,
        val countryCode: String,
        val languageCode: String,
        val timeZone: String,
        val appPlatform: String
    )
}
