// Stand-in for the event bus module (manager.eventbus), which is not served: a process-wide Rx bus.
package manager.eventbus

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

object EventBus {

    private val subject = PublishSubject.create<EventModel>().toSerialized()

    fun publish(event: EventModel) {
        subject.onNext(event)
    }

    /**
     * A subscriber that throws is logged and stays subscribed.
     */
    fun subscribe(onEvent: (EventModel) -> Unit): Disposable =
        subject.subscribe { event ->
            try {
                onEvent(event)
            } catch (e: Exception) {
                android.util.Log.e("EventBus", "subscriber failed on event ${event.type}", e)
            }
        }
}
