/*
 * Builds a RateRequest from the caller's parameters and hands it, with the app key, to the
 * repository's rate call. The dispatcher goes to the FlowUseCase base class, whose result type
 * here is Unit.
 */
package com.teldetro.momus.network.usecase

import com.teldetro.momus.base.FlowUseCase
import com.teldetro.momus.data.request.RateRequest
import com.teldetro.momus.network.repository.MomusRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class GetRateUseCase(
    private val repository: MomusRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetRateUseCase.Params, Unit>(dispatcher) {

    /**
     * rate is a plain Int, and nothing in this class checks its range before it is sent.
     */
    data class Params(
        val appKey: String,
        val deviceId: String,
        val rate: Int,
        val action: String,
        val advertiseAttributions: Map<String, String>,
        val country: String,
        val client: String
    )

    /**
     * Maps deviceId to uuid and country to countryCode. The appKey is passed separately rather
     * than inside the body.
     */
    override suspend fun execute(parameters: Params) =
        repository.rate(
            appKey = parameters.appKey,
            body = RateRequest(
                uuid = parameters.deviceId,
                rate = parameters.rate,
                advertiseAttributions = parameters.advertiseAttributions,
                action = parameters.action,
                countryCode = parameters.country,
                client = parameters.client
            )
        )
}
