/*
 * Switches the app language by running three steps at the same time: loading static keys into
 * AresXLocalization, the ad language step and the paywall step. It returns true only when all
 * three succeed. It saves the language in aresXUtils whenever the static keys loaded, even if
 * another step failed.
 */
package com.teldetro.aresx.network.domain

import com.teldetro.aresx.core.base.DataState
import com.teldetro.aresx.core.base.Result
import com.teldetro.aresx.core.base.usecase.SuspendUseCase
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class StaticKeysUseCase @Inject constructor(
    private val getStaticKeysUseCase: GetStaticKeysUseCase,
    val setAdLanguageUseCase: SetAdLanguageUseCase,
    val setPaywallLanguageUseCase: SetPaywallLanguageUseCase,
    private val aresXUtils: AresXUtils,
    private val aresXLocalization: AresXLocalization,

    dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Boolean>(coroutineDispatcher = dispatcher) {

    override suspend fun execute(parameters: String): Boolean {
        return coroutineScope {
            // All three async blocks start together, and coroutineScope returns only after every
            // child finishes, even when the result is settled early.
            val staticKeys = async { getStaticKeys(parameters) }
            val adLanguage = async {
                setAdLanguageUseCase.invoke(parameters) is Result.Success
            }
            val paywallLanguage = async {
                setPaywallLanguageUseCase.invoke(parameters) is Result.Success
            }
            val staticKeysLoaded = staticKeys.await()
            // Checks in order: keys, ad, paywall. For example, keys true and ad false gives false
            // without awaiting paywall.
            val result = if (!staticKeysLoaded) false else if (!adLanguage.await()) false else paywallLanguage.await()
            // The language is stored as soon as the static keys were loaded
            if (staticKeysLoaded)
                aresXUtils.language = parameters
            result
        }
    }

    suspend fun getStaticKeys(parameters: String): Boolean {
        // Uses only the first state emitted. On success the keys go to updateStaticKeys, whose
        // return value is dropped in favor of true.
        return when (val state = getStaticKeysUseCase.invoke(GetStaticKeysUseCase.Params(parameters)).first()) {
            is DataState.Success -> aresXLocalization.updateStaticKeys(state.data).let { true }
            is DataState.Error -> false
        }
    }
}
