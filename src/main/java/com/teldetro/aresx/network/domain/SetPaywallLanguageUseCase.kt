/*
 * A paywall language step that finishes at once and reports true for any language string, so
 * StaticKeysUseCase can run it beside the other steps.
 */
package com.teldetro.aresx.network.domain

import com.teldetro.aresx.core.base.usecase.SuspendUseCase
import com.teldetro.aresx.core.helper.AresXUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetPaywallLanguageUseCase @Inject constructor(
    private val aresXUtils: AresXUtils,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Boolean>(coroutineDispatcher = dispatcher) {
    override suspend fun execute(parameters: String): Boolean {
        return true
    }


}
