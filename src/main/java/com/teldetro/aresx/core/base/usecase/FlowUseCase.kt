/*
 * Runs a subclass's flow on the injected dispatcher and turns upstream exceptions into a final
 * DataState.error item.
 */
package com.teldetro.aresx.core.base.usecase

import com.teldetro.aresx.core.base.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Executes business logic asynchronously using Coroutine and returns result as Flow.
 */
abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * An exception thrown by execute while it builds the flow, rather than during collection,
     * escapes catch and reaches the caller.
     */
    suspend operator fun invoke(parameters: P): Flow<DataState<R>> = execute(parameters)
        .catch { e -> emit(DataState.error(e.toString())) }
        .flowOn(coroutineDispatcher)

    protected abstract suspend fun execute(parameters: P): Flow<DataState<R>>

}
