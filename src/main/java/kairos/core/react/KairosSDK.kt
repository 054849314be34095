package kairos.core.react

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kairos.core.models.CustomEventData
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.OnCloseProduct
import kairos.core.models.PageResponse
import manager.eventbus.EventBus
import manager.eventbus.EventModel

/**
 * The page SDKActivity shows next. startReactApp stores it and opens SDKActivity.
 */
object KairosSDK {

    var BUNDLE_PATH: String? = null
    var COMPONENT_NAME: String = "Landing"
    var PAGE_ID: Int? = null
    var EXTRA_DATA: Bundle? = null
    var ENVIRONMENT_STYLE: KairosEnvironmentStyle? = null
    var CDN_BASE_URL: String = ""
    var ON_CLOSE_PRODUCT: OnCloseProduct? = null
    var PRODUCTS: List<PageResponse.Data.PageProduct>? = null

    fun startReactApp(
        activity: Activity,
        bundle: String,
        screenName: String,
        extraData: Bundle?,
        environmentStyle: KairosEnvironmentStyle,
        pageId: Int?,
        products: List<PageResponse.Data.PageProduct>?,
        onCloseInfo: OnCloseProduct?,
        cdnBaseUrl: String,
    ) {
        BUNDLE_PATH = bundle
        COMPONENT_NAME = screenName
        EXTRA_DATA = extraData
        ENVIRONMENT_STYLE = environmentStyle
        PAGE_ID = pageId
        PRODUCTS = products
        ON_CLOSE_PRODUCT = onCloseInfo
        CDN_BASE_URL = cdnBaseUrl

        activity.startActivity(Intent(activity, SDKActivity::class.java))
    }

    /**
     * Asks the shown page to close, as triggered by the client.
     */
    fun closePage() {
        EventBus.publish(EventModel(KairosEvent.CLOSE.value, CustomEventData.TRIGGERED_BY_CLIENT))
    }
}
