/*
 * Suspends until the ad layer signals it is ready after a language change, then returns true. With
 * a heraApiKey in config, a one-shot AdListener is registered and stored, and updateAdProperties
 * receives the language. onAdsReady unregisters the listener and resumes the coroutine. With no
 * config or key it returns true at once.
 */
package com.teldetro.aresx.network.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.teldetro.aresx.core.base.usecase.SuspendUseCase
import com.teldetro.aresx.core.events.ad.AdListener
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.plugins.ad.AdShowing
import com.teldetro.aresx.plugins.ad.updateAdProperties
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class SetAdLanguageUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Boolean>(coroutineDispatcher = dispatcher) {
    private var heraAdListener: AdListener? = null
    override suspend fun execute(parameters: String): Boolean = suspendCancellableCoroutine { continuation ->
        AresXConfigObject.configData?.heraApiKey?.let {
            val adListener =
                object : AdListener {
                    // Stops a second onAdsReady call from resuming the continuation again, which
                    // would throw IllegalStateException.
                    val resumed = AtomicBoolean(false)

                    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    override fun registerAdListener() {
                        super.registerAdListener()
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    override fun unRegisterAdListener() {
                        super.unRegisterAdListener()
                    }

                    // Resumes only once, after the ads were reloaded with the new language
                    override fun onAdsReady() {
                        unRegisterAdListener()
                        if (resumed.compareAndSet(false, true)) {
                            continuation.resume(true)
                        }
                    }
                }
            // Registered before the update so a ready callback raised during updateAdProperties is
            // not missed.
            adListener.registerAdListener()
            // A cancelled caller removes the listener so it does not outlive the suspended call.
            continuation.invokeOnCancellation { adListener.unRegisterAdListener() }
            heraAdListener = adListener
            object : AdShowing {}.updateAdProperties(parameters)
        } ?: continuation.resume(true)
    }
}
