package kairos.core.react

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * Sends events to the page. reactContext is the context of the page currently running.
 */
object KairosEmitter {

    var reactContext: ReactContext? = null

    fun sendEvent(reactContext: ReactContext, eventName: String, params: WritableNativeMap?) {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
