/*
 * Turns Params into a ReferralsRequest and returns the flow from NetworkRepository.referrals
 * without altering it.
 */
package com.teldetro.aresx.network.domain

import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.base.usecase.FlowUseCase
import com.teldetro.aresx.network.data.request.ReferralsRequest
import com.teldetro.aresx.network.data.response.ReferralsResponse
import com.teldetro.aresx.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ReferralsUseCase @Inject constructor(
    private val repository: NetworkRepository,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<ReferralsUseCase.Params, ReferralsResponse>(
        dispatcher
    ) {
    override suspend fun execute(parameters: Params): Flow<DataState<ReferralsResponse>> {
        // ReferralsRequest receives attributions first and the ad id second, the reverse of the
        // field order in Params. Because the two have different types, a swap here would not
        // compile.
        return repository.referrals(
            ReferralsRequest(
                parameters.attributions, parameters.googleAdId
            )
        )
    }

    data class Params(
        val googleAdId: String,
        val attributions: Map<String, String>
    )
}
