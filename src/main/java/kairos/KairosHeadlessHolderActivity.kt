/*
 * Provides a placeholder activity that stays open, ignoring back presses, until an EventBus event
 * of the type that Kairos.closeActivity publishes arrives; it then finishes itself, and onDestroy
 * disposes the subscription so the bus stops calling a finished activity.
 */
package kairos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.Disposable
import manager.eventbus.EventBus
import manager.eventbus.EventModel

class KairosHeadlessHolderActivity : AppCompatActivity() {

    private var finishSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close this holder once the finish request event arrives
        finishSubscription = EventBus.subscribe { eventModel: EventModel ->
            if (eventModel.type == 1531563520) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        finishSubscription?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
    }
}
