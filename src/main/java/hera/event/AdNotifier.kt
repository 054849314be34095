package hera.event

import android.os.Handler
import android.os.Looper
import hera.utils.Logger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Delivers each ad event to the registered listeners on the main thread.
 */
object AdNotifier {

    private val listeners = CopyOnWriteArrayList<AdListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: AdListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AdListener) {
        listeners.remove(listener)
    }

    fun publish(event: AdEvent) {
        Logger.log("HERA", "AdNotifier: $event")
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event) else mainHandler.post { deliver(event) }
    }

    private fun deliver(event: AdEvent) {
        listeners.forEach { listener ->
            when (event) {
                is AdEvent.HeraReady -> listener.onHeraReady()
                is AdEvent.AdLoaded -> listener.onAdLoaded(event.config)
                is AdEvent.AdFailed -> listener.onAdFailed(event.config, event.errorMessage)
                is AdEvent.AdShown -> listener.onAdShown(event.config)
                is AdEvent.AdClicked -> listener.onAdClicked(event.config)
                is AdEvent.AdClosed -> listener.onAdClosed(event.config)
                is AdEvent.AdCompleted -> listener.onAdCompleted(event.config)
            }
        }
    }
}
