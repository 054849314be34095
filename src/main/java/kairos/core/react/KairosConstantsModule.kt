package kairos.core.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import kairos.core.Kairos

/**
 * Device and page values the page reads at start.
 */
class KairosConstantsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "KairosConstants"

    override fun getConstants(): Map<String, Any?> = mapOf(
        "countryCode" to Kairos.countryCode,
        "languageCode" to Kairos.languageCode,
        "pageId" to KairosSDK.PAGE_ID,
        "cdnBaseUrl" to KairosSDK.CDN_BASE_URL,
        "locations" to Kairos.locations,
    )
}
