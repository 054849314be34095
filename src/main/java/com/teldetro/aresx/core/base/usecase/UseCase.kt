/*
 * Runs a subclass's synchronous logic on the caller's thread and returns its DataState unchanged.
 */
package com.teldetro.aresx.core.base.usecase

import com.teldetro.aresx.core.base.DataState

/**
 * Executes business logic synchronously.
 */
abstract class UseCase<in P, R> {
    operator fun invoke(parameters: P): DataState<R> = execute(parameters)

    protected abstract fun execute(parameters: P): DataState<R>
}
