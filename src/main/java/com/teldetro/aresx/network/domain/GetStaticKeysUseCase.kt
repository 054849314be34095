/*
 * Exposes the repository's static-keys lookup as a use case. Callers put a code in Params, and
 * execute forwards it unchanged to NetworkRepository.staticKeys.
 */
package com.teldetro.aresx.network.domain

import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.base.usecase.FlowUseCase
import com.teldetro.aresx.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetStaticKeysUseCase @Inject constructor(
    private val repository: NetworkRepository,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<GetStaticKeysUseCase.Params, Map<String, String>>(
        dispatcher
    ) {
    /**
     * Nothing is mapped or filtered here, so every DataState the repository emits reaches the
     * caller as it is.
     */
    override suspend fun execute(parameters: Params): Flow<DataState<Map<String, String>>> {
        return repository.staticKeys(parameters.code)
    }

    data class Params(val code: String)
}
