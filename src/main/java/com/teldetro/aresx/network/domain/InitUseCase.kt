/*
 * Builds an InitRequest from device and app details supplied by the caller and passes it to
 * NetworkRepository.init. It returns the repository's flow of DataState<InitResponse> untouched.
 * Params carries every request field except the platform, which execute fixes to the literal
 * "Android".
 */
package com.teldetro.aresx.network.domain

import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.base.usecase.FlowUseCase
import com.teldetro.aresx.network.data.request.InitRequest
import com.teldetro.aresx.network.data.response.InitResponse
import com.teldetro.aresx.network.repository.NetworkRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class InitUseCase @Inject constructor(
    private val repository: NetworkRepository,
    dispatcher: CoroutineDispatcher
) :
    FlowUseCase<InitUseCase.Params, InitResponse>(dispatcher) {
    override suspend fun execute(parameters: InitUseCase.Params): Flow<DataState<InitResponse>> {
        // InitRequest takes its arguments by position, so this order must match its constructor.
        // Swapping two String fields, such as timeZone and deviceLanguage, would still compile and
        // send wrong values.
        return repository.init(
            InitRequest(
                parameters.deviceId,
                parameters.secret,
                "Android",
                parameters.appVersion,
                parameters.langFileUpdateDate,
                parameters.timeZone,
                parameters.deviceLanguage,
                parameters.downloadedFromStore,
                parameters.deviceRegion
            )
        )
    }

    /**
     * All fields are required and have no defaults, and the platform is absent because execute
     * supplies it.
     */
    data class Params(
        val deviceId: String,
        val secret: String,
        val appVersion: String,
        val langFileUpdateDate: String,
        val timeZone: String,
        val deviceLanguage: String,
        val downloadedFromStore: Boolean,
        val deviceRegion: String
    )
}
