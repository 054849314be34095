/*
 * Shows a full-screen React Native paywall page loaded from the JS bundle at
 * KairosSDK.BUNDLE_PATH, and reports how it opens and closes through EventBus and
 * KairosEventHelper. onCreate builds the ReactInstanceManager and publishes the opened events. It
 * then waits for the first PurchaseKit.sku value, merges it with products cached in shared
 * preferences, and starts the React app with them as props. Only after that does it subscribe to
 * EventBus, where handleEvent routes close and error events. The isCancelled flag is set by error
 * events and decides whether a later close is reported as a cancellation or a plain close.
 */
package kairos.core.react

import LinearGradient.LinearGradientPackage

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import brentvatne.react.ReactVideoPackage

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.i18nmanager.I18nUtil
import com.facebook.react.shell.MainReactPackage
import com.facebook.soloader.SoLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import kairos.core.Kairos
import kairos.core.helper.KairosEventHelper
import kairos.core.helper.log
import kairos.core.mapPageProduct
import kairos.core.mapZotloPageProduct
import kairos.core.models.CustomEventData
import kairos.core.models.EventHubRequest
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.KairosPurchaseFailedInfo
import kairos.core.models.PageResponse
import kairos.core.models.PaywallClosedInfo
import kairos.core.models.PaywallOpenedInfo
import kairos.core.models.ReactPageProduct
import kairos.core.models.SubscriptionErrorResponse

import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.PurchaseKit
import manager.purchasekit.SkuDetails
import manager.purchasekit.ValidationType

class SDKActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    /**
     * Once an error event sets this to true it stays true for the life of this activity, so every
     * later close is reported as a cancellation.
     */
    private var isCancelled: Boolean = false
    private var mReactInstanceManager: ReactInstanceManager? = null
    private var mReactRootView: ReactRootView? = null
    var tryCounter: Int = 0
    /**
     * Starts as an empty CompositeDisposable so onDestroy can always dispose it, even when no
     * EventBus subscription was ever made.
     */
    private var disposable: Disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With no bundle path, it reports missing products and returns before any React setup, so
        // the lifecycle callbacks below find a null manager and skip it.
        if (KairosSDK.BUNDLE_PATH == null) {
            Kairos.onSkuNotFound(PurchaseKit.requestedProducts, PurchaseKit.skuError)
            return
        }
        if (supportActionBar != null) supportActionBar?.hide()
        // Native libraries must be loaded before the ReactRootView and instance manager below are
        // created.
        SoLoader.init(this, false)
        val i18nManager = I18nUtil.getInstance()
        // Both calls force left-to-right layout for the React content, whatever the device locale.
        i18nManager.forceRTL(this, false)
        i18nManager.allowRTL(this, false)
        mReactRootView = ReactRootView(this)
        mReactInstanceManager =
            ReactInstanceManager.builder().setApplication(application)
                .setJSBundleFile(KairosSDK.BUNDLE_PATH)
                .setCurrentActivity(this).addPackage(MainReactPackage())
                .addPackage(ReactPackage()).addPackage(KairosEventListenerPackage())
                .addPackage(LinearGradientPackage()).addPackage(ReactVideoPackage())
                .addPackage(DynamicFontsPackage()).addPackage(KairosConstantsPackage())
                .setInitialLifecycleState(LifecycleState.RESUMED).build()

        // A missing page id is reported as 0.
        val onPageOpenEventData =
            PaywallOpenedInfo(pageId = KairosSDK.PAGE_ID ?: 0)
        val event =
            EventModel(KairosEvent.PAYWALL_OPENED.value, onPageOpenEventData)
        KairosEventHelper.sendEventWithPage(
            "viewed",
            EventHubRequest(onPageOpenEventData.pageId, null, null)
        )
        EventBus.publish(event)

        val sharedPreferences: SharedPreferences = this.getSharedPreferences(
            "PRODUCTS",
            MODE_PRIVATE
        )
        val gson = Gson()
        // This is null when the key was never written; Gson then returns null, so pageProducts is
        // null and only store SKUs are used.
        val json = sharedPreferences.getString("productList", null)
        val type = TypeToken.getParameterized(
            ArrayList::class.java,
            PageResponse.Data.PageProduct::class.java
        ).type
        val pageProducts = gson.fromJson<List<PageResponse.Data.PageProduct>>(json, type) as ArrayList<PageResponse.Data.PageProduct>?

        PurchaseKit.sku.observe(this, object : Observer<List<SkuDetails>?> {
            // This can run on every sku emission. The early return leaves the observer attached,
            // so a later non-null value can still start the page.
            override fun onChanged(skuDetailsList: List<SkuDetails>?) {
                if (skuDetailsList == null && pageProducts == null) {
                    Kairos.onSkuNotFound(PurchaseKit.requestedProducts, PurchaseKit.skuError)
                    return
                }

                val bundle = Bundle()
                // Store SKU products are added first and cached products after them.
                val products = arrayListOf<ReactPageProduct>().apply {
                    mapPageProduct(skuDetailsList)?.let { addAll(it) }
                    pageProducts?.let { addAll(mapZotloPageProduct(it)) }
                }

                products.forEach {
                    val productData = Bundle()
                    productData.putString("PriceText", it.priceText)
                    productData.putString("Price", it.price)
                    productData.putString("SubscriptionPeriod", it.subscriptionPeriod)
                    productData.putBundle("Offer", Bundle())
                    // Entries are keyed by sku, so a later product with the same sku replaces an
                    // earlier one. If both the store and the cache have a given sku, the cached
                    // product ends up in the props.
                    bundle.putBundle(it.sku, productData)
                }

                val extraData = KairosSDK.EXTRA_DATA
                val configuration = resources.configuration

                // Masking uiMode keeps only its night-mode bits.
                val currentNightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                var style = KairosSDK.ENVIRONMENT_STYLE

                // AUTO follows the system night mode
                if (style == KairosEnvironmentStyle.AUTO)
                    // If the night mode is undefined, style stays AUTO and is passed on as AUTO's
                    // value.
                    when (currentNightMode) {
                        Configuration.UI_MODE_NIGHT_YES -> style =
                            KairosEnvironmentStyle.DARK
                        Configuration.UI_MODE_NIGHT_NO -> style =
                            KairosEnvironmentStyle.LIGHT
                    }

                val props = Bundle().apply {
                    putBundle("products", bundle)
                    putString("assetsBaseUrl", KairosSDK.CDN_BASE_URL)
                    putBundle("extraData", extraData)
                    // When no style is configured, the environment key is left out of the props
                    // entirely.
                    style?.let { putInt("environment", it.value) }
                }
                mReactRootView?.startReactApplication(
                    mReactInstanceManager,
                    KairosSDK.COMPONENT_NAME,
                    props
                )

                // The screen gets its content only here, so it stays blank until products arrive.
                setContentView(mReactRootView)
                // The subscription starts only after the React app is launched, so this activity
                // does not handle events published before that point.
                disposable = EventBus.subscribe {
                    handleEvent(eventModel = it)
                }
                // Removing the observer means the React app is started only once, even if sku
                // emits again.
                PurchaseKit.sku.removeObserver(this)
            }
        })
    }

    private fun handleEvent(eventModel: EventModel) {
        when (eventModel.type) {
            KairosEvent.CLOSE.value -> {
                manageEventHubEvent(isCancelled)
                // A client-triggered close skips the on-close product check and finishes right
                // away.
                if (eventModel.data == CustomEventData.TRIGGERED_BY_CLIENT) {
                    controlEventType(isCancelled)
                } else {
                    manageCloseAndCancelEvent(isCancelled)
                }
            }
            -16, 11, 13 -> {
                isCancelled = true
                sendErrorEvent(eventModel)
            }
        }
    }

    /**
     * Builds the same fixed payload for every event routed here: type 11 with errorCode "0".
     */
    private fun sendErrorEvent(eventModel: EventModel) {
        val fail = WritableNativeMap()
        val map = WritableNativeMap()
        map.putString("errorCode", "0")
        fail.putInt("type", 11)
        fail.putMap("data", map)

        log("Kairos", "Sent : $fail")
        // If the React context does not exist yet, nothing is sent.
        mReactInstanceManager?.currentReactContext?.let {
            KairosEmitter.sendEvent(it, "ClientEvent", fail)
        }
    }

    // The hardware back button is ignored on this screen
    override fun onBackPressed() {
    }

    /**
     * React calls this for the default back behaviour. It goes straight to the superclass because
     * this class's own onBackPressed does nothing.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Forwards the pause to React, but only when the manager was built; the early return in
     * onCreate leaves it null.
     */
    override fun onPause() {
        super.onPause()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostPause(this)
        }
    }

    /**
     * Forwards the resume to React, but only when the manager was built in onCreate.
     */
    override fun onResume() {
        super.onResume()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostResume(this, this)
        }
    }

    /**
     * Tears down the React host and root view, then drops the EventBus subscription so handleEvent
     * is not called after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mReactInstanceManager != null) {
            mReactInstanceManager?.onHostDestroy(this)
        }
        if (mReactRootView != null) {
            mReactRootView?.unmountReactApplication()
        }
        disposable.dispose()
    }

    /**
     * Sends "purchaseAttemptCancelled" if an error event came earlier in this session, and
     * "closed" otherwise.
     */
    private fun manageEventHubEvent(isCancelled: Boolean) {
        if (isCancelled) {
            KairosEventHelper.sendEventWithPage(
                "purchaseAttemptCancelled",
                EventHubRequest(KairosSDK.PAGE_ID, null, null)
            )
        } else {
            KairosEventHelper.sendEventWithPage(
                "closed",
                EventHubRequest(KairosSDK.PAGE_ID, null, null)
            )
        }
    }

    private fun manageCloseAndCancelEvent(isCancelled: Boolean) {
        val onCloseProduct = KairosSDK.ON_CLOSE_PRODUCT
        // When an on-close product asks for a request, another paywall is shown with its action.
        // In that case this method does not publish a close or cancel event and does not finish
        // this activity.
        if (onCloseProduct != null && onCloseProduct.makeRequest == true) {
            Kairos.showPaywall(this, onCloseProduct.action.toString())
        } else {
            controlEventType(isCancelled)
        }
    }

    private fun controlEventType(isCancelled: Boolean) {
        if (isCancelled) sendCancelEvent() else sendCloseEvent()
    }

    /**
     * Uses the shared productCode, which is an empty string unless it has been assigned. It
     * publishes a purchase-failed event, sets result code 3 and finishes.
     */
    private fun sendCancelEvent() {
        val onPurchaseFailedEventData =
            KairosPurchaseFailedInfo(productCode, "Payment Cancelled", "", true)
        val subscriptionErrorResponse =
            SubscriptionErrorResponse(ValidationType.PURCHASE, onPurchaseFailedEventData)
        val event = EventModel(
            KairosEvent.PAYWALL_PURCHASE_FAILED.value,
            subscriptionErrorResponse
        )
        EventBus.publish(event)
        setResult(3)
        finish()
    }

    private fun sendCloseEvent() {
        val pageId = KairosSDK.PAGE_ID
        // If no page id is set, the close event carries null data.
        val onPageClosedEventData = when (pageId != null) {
            true -> PaywallClosedInfo(pageId!!.toInt())
            else -> null
        }
        val event = EventModel(
            KairosEvent.CLOSED.value, onPageClosedEventData
        )
        EventBus.publish(event)
        // A plain close finishes with result code 33, unlike the cancel path's 3.
        setResult(33)
        finish()
    }

    /**
     * Held on the companion object, so productCode is shared by every instance of this activity.
     */
    companion object {
        var productCode: String = ""
    }
}
