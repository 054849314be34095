package com.teldetro.aresx.core.base.usecase

import com.orhanobut.logger.Logger
import com.teldetro.aresx.core.base.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Executes business logic asynchronously using Coroutine.
 */
abstract class SuspendUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * Any Exception from execute except cancellation is logged and returned as Result.Error, never
     * rethrown; cancellation and other Throwables still propagate.
     */
    suspend operator fun invoke(parameters: P): Result<R> = try {
        withContext(coroutineDispatcher) { Result.Success(execute(parameters)) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger.e(e.toString())
        Result.Error(e)
    }

    protected abstract suspend fun execute(parameters: P): R

}
