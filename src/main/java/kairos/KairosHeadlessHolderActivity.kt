package kairos

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import manager.eventbus.EventBus
import manager.eventbus.EventModel

class KairosHeadlessHolderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close this holder once the finish request event arrives
        EventBus.subscribe { eventModel: EventModel ->
            if (eventModel.type == 1531563520) {
                finish()
            }
        }
    }

    /**
     * Left empty so back presses are ignored and the holder cannot be closed by the user.
     */
    override fun onBackPressed() {
    }
}
