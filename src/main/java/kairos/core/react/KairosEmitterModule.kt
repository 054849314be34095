package kairos.core.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * Registers the page's context with KairosEmitter while the page runs.
 */
class KairosEmitterModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    init {
        KairosEmitter.reactContext = reactContext
    }

    override fun getName(): String = "KairosEmitter"
}
