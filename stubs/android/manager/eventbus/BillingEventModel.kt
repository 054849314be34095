// Stand-in for the event bus module (manager.eventbus), which is not served: a billing event.
package manager.eventbus

data class BillingEventModel(val eventType: BillingEventType, val data: Any?)
