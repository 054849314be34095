package kairos.core.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import manager.eventbus.EventBus
import manager.eventbus.EventModel

/**
 * The page reports its events (close, purchase, restore, extra data...) here; each goes to the
 * EventBus with its type.
 */
class KairosEventListenerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "KairosEventListener"

    @ReactMethod
    fun sendEvent(type: Int, data: String?) {
        EventBus.publish(EventModel(type, data ?: ""))
    }
}
