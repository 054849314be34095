// Stand-in for the event bus module (manager.eventbus), which is not served: the bus for billing results.
package manager.eventbus

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

object BillingBus {

    private val subject = PublishSubject.create<BillingEventModel>().toSerialized()

    fun publish(event: BillingEventModel) {
        subject.onNext(event)
    }

    fun subscribe(onEvent: (BillingEventModel) -> Unit): Disposable =
        subject.subscribe { event ->
            try {
                onEvent(event)
            } catch (e: Exception) {
                android.util.Log.e("BillingBus", "subscriber failed on ${event.eventType}", e)
            }
        }
}
