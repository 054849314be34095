package com.teldetro.sams.base

import com.teldetro.sams.data.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Runs execute on the given dispatcher; a thrown exception is emitted as DataState.Error.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): Flow<DataState<R>> = execute(parameters)
        .catch { e -> emit(DataState.error(e.toString())) }
        .flowOn(coroutineDispatcher)

    protected abstract suspend fun execute(parameters: P): Flow<DataState<R>>
}
