// Stand-in for the ESP core module (esp.core), which is not served: keeps listeners and calls them per event.
package esp.core

import java.util.concurrent.CopyOnWriteArrayList

abstract class ESPNotifier<L : ESPListener, E : ESPEvent> {

    private val listeners = CopyOnWriteArrayList<L>()

    fun addListener(listener: L) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: L) {
        listeners.remove(listener)
    }

    abstract fun publish(value: E)

    /**
     * Runs onEvent with each registered listener as receiver.
     */
    protected fun call(onEvent: L.() -> Unit) {
        listeners.forEach { it.onEvent() }
    }
}
