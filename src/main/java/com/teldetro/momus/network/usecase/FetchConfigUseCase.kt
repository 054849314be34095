/*
 * Turns caller parameters into a FetchConfigRequest and delegates to the repository's fetch call,
 * returning that Flow. The dispatcher is passed straight to the FlowUseCase base class.
 */
package com.teldetro.momus.network.usecase

import com.teldetro.momus.base.FlowUseCase
import com.teldetro.momus.data.request.FetchConfigRequest
import com.teldetro.momus.data.response.ConfigResponse
import com.teldetro.momus.network.repository.MomusRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class FetchConfigUseCase(
    private val repository: MomusRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<FetchConfigUseCase.Params, ConfigResponse>(dispatcher) {

    data class Params(
        val appKey: String,
        val deviceId: String,
        val advertiseAttributions: Map<String, String>,
        val countryCode: String,
        val actions: String
    )

    /**
     * Maps deviceId to uuid and the plural actions field to the request's action field. The appKey
     * stays out of the body and goes to the repository separately, for the header.
     */
    override suspend fun execute(parameters: Params) =
        repository.fetch(
            appKey = parameters.appKey,
            body = FetchConfigRequest(
                uuid = parameters.deviceId,
                advertiseAttributions = parameters.advertiseAttributions,
                countryCode = parameters.countryCode,
                action = parameters.actions
            )
        )
}
