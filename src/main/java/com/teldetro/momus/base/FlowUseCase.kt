/*
 * Wraps a subclass-built flow so it runs on an injected dispatcher and reports exceptions as error
 * states.
 */
package com.teldetro.momus.base

import com.teldetro.momus.data.model.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

  suspend operator fun invoke(parameters: P): Flow<DataState<R?>> {
    // catch only sees upstream exceptions; the flow ends after emitting that single error state.
    return execute(parameters)
        .catch { e -> emit(DataState.error(e.toString())) }
        .flowOn(coroutineDispatcher)
  }

  protected abstract suspend fun execute(parameters: P): Flow<DataState<R?>>
}
