// Stand-in for the event bus module (manager.eventbus), which is not served: the model every SDK publishes.
package manager.eventbus

data class EventModel(val type: Int, val data: Any?)
