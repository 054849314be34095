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
     * Runs onEvent for each registered listener, given both as receiver and as argument, so a
     * lambda may call it as this or as it.
     */
    protected fun call(onEvent: L.(L) -> Unit) {
        listeners.forEach { it.onEvent(it) }
    }
}
