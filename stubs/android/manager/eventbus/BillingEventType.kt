// Stand-in for the event bus module (manager.eventbus), which is not served: billing event kinds.
package manager.eventbus

enum class BillingEventType {
    PURCHASE_SUCCESS,
    SUBS_SUCCESS,
    PURCHASE_FAIL,
    SUBS_FAIL,
}
