// Stands in for esp.core.ESPNotifier of the ESP event library (not served): keeps registered
// listeners and hands each published event to them through publish/call.
package esp.core

import java.util.concurrent.CopyOnWriteArraySet

abstract class ESPNotifier<L : ESPListener, E : ESPEvent> {
    private val listeners = CopyOnWriteArraySet<L>()

    fun addListener(listener: L) {
        listeners.add(listener)
    }

    fun removeListener(listener: L) {
        listeners.remove(listener)
    }

    abstract fun publish(value: E)

    protected fun call(onEvent: L.(L) -> Unit) {
        listeners.forEach { it.onEvent(it) }
    }
}
