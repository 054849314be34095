/*
 * Kairos is the process-wide entry point of the paywall SDK. initKairosWith stores the key and
 * environment, starts the helper libraries and fetches settings, whose callback configures Zotlo,
 * fonts, location lookups, attribution and billing. The subscriptions made in init react to the
 * attribution-ready event by marking registration done, running queued setUserProperties work and
 * publishing KAIROS_READY, which lets showPaywall requests run. A paywall request opens the
 * headless holder, calls the page API and, when the page is shown, writes its bundle to the cache
 * and starts the React app. Purchases from that page go to PurchaseKit or Zotlo and are verified
 * through PloutosHelper, with outcomes published as EventBus events; deviceId, pageId, pageProduct
 * and onCloseInfo are shared across these steps.
 */
package kairos.core

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.android.eventhubcore.EventHubCore
import com.android.eventhubcore.data.EventHubEnvironment
import com.facebook.react.bridge.WritableNativeMap
import com.google.gson.Gson
import com.teldetro.ploutos.PloutosEnv
import com.teldetro.ploutos.PloutosHelper
import com.teldetro.ploutos.helper.PloutosServerManager
import com.teldetro.ploutos.model.ErrorResponse
import io.paperdb.Paper
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.util.LinkedList
import java.util.Locale
import kairos.KairosHeadlessHolderActivity
import kairos.core.helper.KairosEventHelper
import kairos.core.helper.KairosProgressDialog
import kairos.core.helper.LogHelper
import kairos.core.helper.PackageHelper
import kairos.core.models.CustomFont
import kairos.core.models.EventHubRequest
import kairos.core.models.EventHubRequestFail
import kairos.core.models.KairosCountry
import kairos.core.models.KairosEnvironment
import kairos.core.models.KairosEnvironmentStyle
import kairos.core.models.KairosEvent
import kairos.core.models.KairosLanguage
import kairos.core.models.KairosPurchaseFailedInfo
import kairos.core.models.KairosSettingsModel
import kairos.core.models.OnCloseProduct
import kairos.core.models.PageProductProvider
import kairos.core.models.PageResponse
import kairos.core.models.PageResponse.Data.PageProduct
import kairos.core.models.PaywallActionShowDisabledInfo
import kairos.core.models.PaywallFailureResponse
import kairos.core.models.PaywallPurchasingProductInfo
import kairos.core.models.ReactPageProduct
import kairos.core.models.SubscriptionDetail
import kairos.core.models.SubscriptionErrorResponse
import kairos.core.models.SubscriptionResponse
import kairos.core.models.SubscriptionValidation
import kairos.core.models.ViewHistoryRequest
import kairos.core.models.ViewHistoryResponse
import kairos.core.networking.KairosApiHelper
import kairos.core.react.KairosEmitter
import kairos.core.react.KairosSDK
import kairos.core.react.MultipleCustomFontHelper
import kairos.core.react.SDKActivity
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import manager.attributionagent.AttributionAgent
import manager.attributionagent.model.Platform
import manager.eventbus.BillingBus
import manager.eventbus.BillingEventType
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.PurchaseKit
import manager.purchasekit.SkuDetails
import manager.purchasekit.ValidationData
import manager.purchasekit.ValidationType
import manager.zotlo.Zotlo
import manager.zotlo.models.ZotloEnvironment
import manager.zotlo.models.ZotloUserProperties
import manager.zotlo.utils.ZotloEvent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Each bucket takes scale factors up to and including its bound; above 3.0 gives "xxxhdpi".
 */
internal val Activity.dpi: String
    get() {
        // density is the scale factor against the 160 dpi baseline, so a 2.625 device is above 2
        // and not above 3 and yields "xxhdpi", while 1.0 yields "mdpi".
        val densityDpi = resources.displayMetrics.density

        return when {
            densityDpi <= 0.75 -> "ldpi"
            densityDpi <= 1 -> "mdpi"
            densityDpi <= 1.5 -> "hdpi"
            densityDpi <= 2 -> "xhdpi"
            densityDpi <= 3 -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

/**
 * Sends a "ClientEvent" of type 20 whose data map holds hide = 1; when KairosEmitter has no React
 * context nothing is sent.
 */
internal fun hideReactLoader() {
    val dataMap = WritableNativeMap().apply {
        putInt("hide", 1)
    }

    val params = WritableNativeMap().apply {
        putInt("type", 20)
        putMap("data", dataMap)
    }

    KairosEmitter.reactContext?.let { context ->
        KairosEmitter.sendEvent(
            context,
            "ClientEvent",
            params
        )
    }
}

/**
 * Whether the device has enough cores and memory to be treated as high performing.
 */
internal val Activity.highPerformingDevice: Boolean
    get() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // A low-RAM device fails at once, before cores and memory class are checked.
        if (activityManager.isLowRamDevice) {
            return false
        }

        // at least 4 cpu cores are required
        val numCpuCores = Runtime.getRuntime().availableProcessors()
        if (numCpuCores < 4) {
            return false
        }

        // memoryClass is the per-app heap limit in megabytes, so 256 passes and 96 fails the check
        // below.
        val memClass = activityManager.memoryClass

        // min 128MB memory class is required
        if (memClass < 128) {
            return false
        }

        return true
    }

/**
 * mapping InappPurchase information to ReactPageProduct
 */
fun mapPageProduct(skuDetails: List<SkuDetails?>?)
        : List<ReactPageProduct>? =
    skuDetails?.map {
        // A null SkuDetails entry still yields a ReactPageProduct whose fields are all null;
        // pageOffer is null for every entry.
        val amount = it?.priceAmountMicros // in micros

        // Converts micros to currency units with two decimals, rounding up: 4_990_000 gives 4.99
        // and 1_234_567 gives 1.24.
        val priceDecimal = amount?.toBigDecimal()?.divide(BigDecimal(1_000_000), 2, RoundingMode.UP)

        ReactPageProduct(
            priceText = it?.price,
            pageOffer = null,
            sku = it?.sku,
            price = priceDecimal?.toPlainString(),
            subscriptionPeriod = it?.subscriptionPeriod
        )
    }

/**
 * Keeps only products whose provider is the Zotlo product type, in input order; sku comes from the
 * product code, price is its text form and subscriptionPeriod is always empty.
 */
fun mapZotloPageProduct(pageProduct: List<PageResponse.Data.PageProduct>): List<ReactPageProduct> =
    pageProduct.filter {
        it.provider == PageProductProvider.ZOTLO.productType
    }
        .map {
            ReactPageProduct(
                priceText = it.priceText,
                pageOffer = null,
                sku = it.code,
                price = it.price.toString(),
                subscriptionPeriod = ""
            )
        }


/**
 * Being a Kotlin object, its init block runs on the first access to any member, which is when the
 * bus subscriptions and the restore-empty hook are installed.
 */
object Kairos {

    /**
     * Set by showPaywall just before openActivity runs; also used to save the product list to
     * shared preferences, which is skipped while it is null.
     */
    private var context: Context? = null

    /**
     * Becomes true when the attribution-ready event is handled; until then setUserProperties
     * queues its work in callbacksAfterRegister instead of running it.
     */
    private var registered = false

    /**
     * Must run before setUserProperties and showPaywall. SANDBOX selects the debug or sandbox mode
     * of Ploutos, Zotlo, logging and EventHub; the settings request is asynchronous and
     * handleSettings runs only if it succeeds, since its error callback does nothing.
     */
    fun initKairosWith(
        application: Application,
        activity: Activity,
        apiKey: String,
        environment: KairosEnvironment,
    ) {
        this.kairosApiKey = apiKey

        Kairos.environment = environment

        appVersion = PackageHelper.getPackageVersionName(application) ?: ""

        // Reset so that a new initialization counts as unregistered until Ploutos registration, or
        // requestCallback when Ploutos is off, sets it again.
        didRegisterPloutos = false

        PloutosServerManager.setDebuggable(environment == KairosEnvironment.SANDBOX)

        zotloEnvironment = if (environment == KairosEnvironment.SANDBOX) {
            ZotloEnvironment.SANDBOX
        } else {
            ZotloEnvironment.PRODUCTION
        }

        LogHelper.setLogStatus(environment == KairosEnvironment.SANDBOX)

        KairosEventHelper.initEventHelper(kairosApiKey)

        KairosApiHelper.initWithApiKey(kairosApiKey, Kairos.environment)

        Paper.init(application)

        EventHubCore.initEventHub(
            activity,
            if (environment == KairosEnvironment.SANDBOX) {
                EventHubEnvironment.SANDBOX
            } else {
                EventHubEnvironment.PRODUCTION
            },
        )

        KairosApiHelper.getSettings(
            initKairosWithCallback(application, activity),
            { },
        )
    }

    /**
     * Returns a closure that captures the application and activity given to initKairosWith, so
     * handleSettings can use them when the settings arrive later.
     */
    private fun initKairosWithCallback(
        application: Application,
        activity: Activity,
    ): (kairosSettingsModel: KairosSettingsModel) -> Unit = {
        handleSettings(kairosSettingsModel = it, application = application, activity = activity)
    }

    internal fun handleSettings(
        kairosSettingsModel: KairosSettingsModel,
        application: Application,
        activity: Activity,
    ) {
        this.kairosSettingsModel = kairosSettingsModel

        adjustToken = kairosSettingsModel.adjustApplicationToken ?: ""

        ploutosApiKey = kairosSettingsModel.ploutosClientApiSecretKey

        // Ploutos counts as enabled only when the secret key is non-empty; this flag decides
        // whether setUserProperties registers with Ploutos and whether billing successes are
        // validated.
        isPloutosEnabled = kairosSettingsModel.ploutosClientApiSecretKey.isNotEmpty()

        fonts = kairosSettingsModel.fonts ?: arrayListOf()

        KairosEventHelper.setDisabledEvent(kairosSettingsModel.disabledEvents ?: arrayListOf())

        // Zotlo gets the Ploutos client secret as its API key and the environment chosen in
        // initKairosWith.
        Zotlo.initialize(
            contextWrapper = activity,
            apiKey = ploutosApiKey,
            environment = zotloEnvironment,
        )

        // Without an earlier setFontFields call an empty field array is passed here.
        if (fonts.isNotEmpty()) {
            MultipleCustomFontHelper.setTypeFaceForReact(
                activity,
                this@Kairos.fields ?: arrayOf(),
                fonts,
            )
        }

        // Starts one asynchronous request per location service; the captures reach locations
        // later, if at all.
        findLocation(kairosSettingsModel.locationServices)

        // readyTimeout is multiplied by 1000, so a setting of 5 becomes 5000; the production flag
        // is true only for the PRODUCTION environment.
        AttributionAgent.init(
            activity,
            kairosSettingsModel.readyTimeout * 1000,
            environment == KairosEnvironment.PRODUCTION,
            Platform.GOOGLE,
            kairosSettingsModel.adjustApplicationToken,
            kairosSettingsModel.appsFlyerDevKey,
            kairosSettingsModel.samsApiSecretKey,
        )

        // Any exception while collecting the codes leaves an empty list, which reports 10203 below
        // and still starts billing with no SKUs.
        productList = try {
            kairosSettingsModel.products.map { it.code }.toList()
        } catch (e: Exception) {
            emptyList()
        }

        if (productList.isEmpty()) {
            kairosEventListener("10203")
        }

        PurchaseKit.initBillingWith(
            activity = activity,
            platform = manager.purchasekit.Platform.GOOGLE,
            skuList = productList,
        )
    }

    /**
     * Set in initKairosWith; reading it earlier, for example in a paywall request or Ploutos
     * registration, throws UninitializedPropertyAccessException.
     */
    private lateinit var appVersion: String

    /**
     * Receives status codes as text: 10203 when settings list no products, 10303 when deviceId is
     * not set, 10102 when a page response has no products and 10204 when a SKU is not found.
     */
    var kairosEventListener: (eventName: String) -> Unit = { }

    /**
     * Called from onSkuNotFound with the SKU list and the error description.
     */
    var skuErrorListener: (skusWithError: String, descriptionError: String?) -> Unit = { _, _ -> }

    /**
     * Wired in init to PurchaseKit.onRestoreEmpty, so it runs when a restore finds nothing.
     */
    var onNothingToRestore: () -> Unit = { }

    /**
     * Taken from the last page response whose showPage is true and passed to the React app.
     */
    internal var cdnBaseUrl = ""

    private lateinit var kairosApiKey: String

    /**
     * Set in handleSettings; used for Zotlo, Ploutos registration and receipt verification.
     */
    private lateinit var ploutosApiKey: String

    private var adjustToken: String? = null

    private var isPloutosEnabled = false

    private var kairosSettingsModel: KairosSettingsModel? = null

    /**
     * Codes of the products listed in the settings; handed to PurchaseKit when billing starts.
     */
    private lateinit var productList: List<String>

    private var fonts: ArrayList<CustomFont> = arrayListOf()

    /**
     * Assigned only after a receipt verification succeeds; reading it before then throws.
     */
    lateinit var subscriptionValidation: SubscriptionValidation

    private lateinit var environmentStyle: KairosEnvironmentStyle

    /**
     * The product the user last tried to buy, picked by SKU from pageProducts; it is reported with
     * purchase events and its code goes into failure info.
     */
    internal var pageProduct: PageProduct? = null

    /**
     * Sent with the next page API call; cleared when the page sets makeRequest to false, when the
     * page is not shown and after a Play purchase validates.
     */
    internal var onCloseInfo: OnCloseProduct? = null

    internal var getPageResponse: PageResponse? = null

    /**
     * The test page id of the current page; kept across responses that carry none and reset when a
     * page is not shown.
     */
    internal var pageId: Int? = null

    internal var didRegisterPloutos = false

    private var kairosProgressBar: KairosProgressDialog? = null

    private var deviceId = ""

    private var isRequestCameFromUser = false

    private var zotloEnvironment: ZotloEnvironment = ZotloEnvironment.SANDBOX

    private var environment: KairosEnvironment = KairosEnvironment.SANDBOX

    /**
     * Font fields given through setFontFields and used when custom fonts are applied.
     */
    private var fields: Array<Field>? = null

    /**
     * Holds the three bus subscriptions made in init.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * push adds at the head and pop removes from the head, so callbacks queued before registration
     * run newest first.
     */
    private val callbacksAfterRegister = LinkedList<() -> Unit>()

    private var activity: WeakReference<Activity>? = null

    /**
     * Attribution values copied from the deep-link response; the first is sent as tags in page
     * requests and gpsAdId is also used in Ploutos registration.
     */
    internal var advertisementAttributions: Map<String, String>? = null

    internal var gpsAdId: String? = null

    internal var attributionTrackerIds: Map<String, String>? = null

    /**
     * Receives the exception message when the page bundle cannot be written or opened.
     */
    internal var onKairosErrorFunc: (error: String) -> Unit = { }

    /**
     * Turned true by KAIROS_READY; before that showPaywall queues its request.
     */
    internal var isPaywallReady = false

    /**
     * showPaywall pushes to the head and the readiness handler removes from the tail, so entries
     * run oldest first; each entry calls whatever unlockPaywallShow holds at that moment.
     */
    internal val paywallRequests = LinkedList<() -> Unit>()

    /**
     * Every product of the last page response, of any provider, so a PURCHASE event can find Zotlo
     * products as well as Play ones.
     */
    private var pageProducts: ArrayList<PageProduct> = arrayListOf()

    init {
        subscribeEventListeners()
        // Lets the app react when a restore finds nothing to restore.
        PurchaseKit.onRestoreEmpty = { onNothingToRestore() }
    }

    /**
     * Stores the identity used by later page and validation calls and passes it to Zotlo and
     * EventHub at once. Ploutos registration waits for the attribution-ready event if it has not
     * arrived, so gpsAdId from attribution is available to it. successFunc runs only after Ploutos
     * registration succeeds, so it is never called when Ploutos is disabled.
     */
    fun setUserProperties(
        deviceId: String,
        countryCode: String,
        languageCode: String,
        successFunc: () -> Unit = { },
        environmentStyle: KairosEnvironmentStyle = KairosEnvironmentStyle.AUTO,
        email: String? = "",
        phoneNumber: String? = "",
        firstName: String? = "",
        lastName: String? = "",
    ) {
        this.deviceId = deviceId
        this.languageCode = languageCode
        this.countryCode = countryCode
        this.environmentStyle = environmentStyle

        val userProperties = ZotloUserProperties(
            uuid = deviceId,
            country = countryCode,
            phoneNumber = phoneNumber,
            sdkName = "android",
            email = email,
            firstName = firstName,
            lastName = lastName,
        )

        Zotlo.setUserProperties(userProperties)

        EventHubCore.setEventHubUserProperties(deviceId, countryCode, languageCode)

        val callWhenRegisterPloutosFinished = registerPloutosCallback(deviceId, successFunc)

        val callback = requestCallback(callWhenRegisterPloutosFinished)

        // Before registration the callback is queued and later run by the attribution-ready
        // handler.
        if (registered) {
            callback()
        } else {
            callbacksAfterRegister.push(afterRegisterCallback(callback))
        }
    }

    /**
     * The returned closure reads appVersion, languageCode, gpsAdId and adjustToken when it runs,
     * not when it is built; didRegisterPloutos becomes true only on success and failures get no
     * handler.
     */
    private fun registerPloutosCallback(
        deviceId: String,
        successFunc: () -> Unit,
    ): () -> Unit = {
        PloutosHelper.registerPloutos(
            appVersion = appVersion,
            environment = if (environment == KairosEnvironment.SANDBOX) {
                PloutosEnv.TEST
            } else {
                PloutosEnv.PRODUCTION
            },
            deviceId = deviceId,
            platform = Key.PLATFORM,
            deviceLanguage = languageCode,
            gpsAdId = gpsAdId ?: "",
            adjustToken = adjustToken,
            didRegisterPloutosCallback = {
                didRegisterPloutos = true
                successFunc()
            },
            didPloutosRegisterFail = null,
        )
    }

    /**
     * With Ploutos disabled, registration is skipped and marked done so nothing waits on it.
     */
    private fun requestCallback(
        callWhenRegisterPloutosFinished: () -> Unit,
    ): () -> Unit = {
        if (isPloutosEnabled) {
            callWhenRegisterPloutosFinished()
        } else {
            didRegisterPloutos = true
        }
        isRequestCameFromUser = true
    }

    /**
     * Marks the request as not coming straight from the caller before running the wrapped
     * callback.
     */
    private fun afterRegisterCallback(callback: () -> Unit): () -> Unit = {
        isRequestCameFromUser = false
        callback()
    }

    fun updateUserProperties(
        countryCode: String,
        languageCode: String,
        environmentStyle: KairosEnvironmentStyle = KairosEnvironmentStyle.AUTO,
        email: String? = "",
        phoneNumber: String? = "",
        firstName: String? = "",
        lastName: String? = "",
    ) {
        // Unlike setUserProperties, the arguments are looked up by name through KairosLanguage and
        // KairosCountry before being stored, while Zotlo receives the countryCode argument as
        // given; Ploutos and EventHub are not updated here.
        this.languageCode = KairosLanguage.getLanguageCodeByName(languageCode)
        this.countryCode = KairosCountry.getCountryCodeByName(countryCode)
        this.environmentStyle = environmentStyle

        val userProperties = ZotloUserProperties(
            uuid = deviceId,
            country = countryCode,
            phoneNumber = phoneNumber,
            sdkName = "android",
            email = email,
            firstName = firstName,
            lastName = lastName,
        )

        Zotlo.updateUserProperties(userProperties)
    }

    /**
     * Defaults to the device locale until setUserProperties or updateUserProperties replaces it.
     */
    internal var countryCode: String = Locale.getDefault().country

    internal var languageCode = Locale.getDefault().language

    /**
     * Maps each site name to its pattern captures, each Base64 encoded; stays empty until every
     * location service has answered.
     */
    internal var locations: Map<String, Map<String, String>> = emptyMap()

    /**
     * For each service the URL is fetched with its headers and each pattern is run over the body,
     * storing group 1 of the first match, or empty text when nothing matches. locations is
     * replaced only when all sites have results, so one failed request leaves it at its previous
     * value.
     */
    private fun findLocation(locationServices: Map<String, KairosSettingsModel.LocationService>) {
        val client = OkHttpClient.Builder().build()

        val result = mutableMapOf<String, Map<String, String>>()

        locationServices.forEach { (site, service) ->
            val serviceResult = mutableMapOf<String, String>()

            val request = Request.Builder().url(service.url)

            service.headers.forEach { (headerName, headerValue) ->
                request.addHeader(headerName, headerValue)
            }

            client.newCall(request.build())
                .enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        // A response without a body is treated as empty text for every pattern.
                        val body = response.body?.string() ?: ""

                        service.patterns.forEach { (key, pattern) ->
                            // Patterns are written as "/body/flags"; strip the slashes and read the flags
                            val subPattern = pattern.replace("/([i|m]*)$".toRegex(), "")
                                .replace("^/".toRegex(), "")

                            // For "/country: (\w+)/i" the body becomes "country: (\w+)" and the
                            // flags become IGNORE_CASE; each flag character other than 'i' maps to
                            // MULTILINE.
                            val flags =
                                "/([i|m]*)$"
                                    .toRegex()
                                    .find(pattern)
                                    ?.groupValues
                                    ?.getOrNull(1)
                                    ?.map {
                                        when (it) {
                                            'i' -> RegexOption.IGNORE_CASE
                                            else -> RegexOption.MULTILINE
                                        }
                                    }
                                    ?.toSet()

                            // A pattern without a trailing "/flags" part gets no flags and is used
                            // with its slashes removed only where they match.
                            val matchPattern = Regex(subPattern, flags ?: setOf())

                            val matchedString = matchPattern.find(body)
                                ?.groupValues
                                ?.getOrNull(1) ?: ""

                            // Base64.DEFAULT adds line breaks to the encoded text, including one
                            // at its end.
                            serviceResult[key] =
                                Base64.encodeToString(
                                    matchedString.toByteArray(Charsets.UTF_8),
                                    Base64.DEFAULT,
                                )
                        }

                        // Responses arrive on OkHttp worker threads, so the shared map is updated
                        // under its lock; with three services, locations is set when the third
                        // result is stored.
                        synchronized(result) {
                            result[site] = serviceResult

                            if (locationServices.size == result.size) {
                                locations = result
                            }
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        // Failed lookups are ignored
                    }
                })
        }
    }

    /**
     * The first subscription routes paywall and Zotlo events, the second turns billing results
     * into validation or failure events and the third orders registration and readiness.
     */
    private fun subscribeEventListeners() {
        compositeDisposable.add(
            EventBus.subscribe {
                // A null event matches no branch and is ignored.
                when (it?.type) {
                    KairosEvent.CLOSE.value -> {
                        // No action for this event
                    }

                    KairosEvent.PURCHASE.value -> {
                        val sku = it.data.toString()

                        // data holds the SKU; single throws unless exactly one product from the
                        // last page response has that code.
                        pageProduct = pageProducts.single { product ->
                            product.code == sku
                        }

                        val eventData = PaywallPurchasingProductInfo(it.data.toString())

                        val eventModel =
                            EventModel(
                                type = KairosEvent.PAYWALL_PURCHASING_PRODUCT.value,
                                data = eventData,
                            )

                        // purchaseAttempted is sent before the purchase flow starts, with the
                        // chosen product and current page id.
                        KairosEventHelper.sendEventWithProduct(
                            eventName = "purchaseAttempted",
                            eventRequest =
                            EventHubRequest(
                                testPageId = pageId,
                                product = pageProduct,
                            ),
                        )

                        SDKActivity.productCode = pageProduct?.code.toString()

                        EventBus.publish(eventModel)

                        // Play products start the billing flow on the activity of the last paywall
                        // request, skipped if that activity has been collected; every other
                        // provider goes to Zotlo by code.
                        if (pageProduct?.provider == PageProductProvider.GIAP.productType) {
                            activity?.get()?.let { activity ->
                                PurchaseKit.startPurchaseFlow(activity, it.data.toString())
                            }
                        } else {
                            Zotlo.purchaseProduct(pageProduct?.code.toString())
                        }
                    }

                    KairosEvent.PURCHASE_FAILED.value -> {
                        // No action for this event
                    }

                    // Reports restoreAttempted with the current page id, then asks PurchaseKit to
                    // restore.
                    KairosEvent.RESTORE.value -> {
                        KairosEventHelper.sendEventWithPage(
                            "restoreAttempted",
                            EventHubRequest(testPageId = pageId, product = null),
                        )
                        PurchaseKit.restore()
                    }

                    KairosEvent.RESTORE_FAILED.value -> {
                        KairosEventHelper.sendEventWithPage(
                            "restoreAttemptedFailed",
                            EventHubRequest(testPageId = pageId, product = null),
                        )
                    }

                    KairosEvent.EXTRA_DATA.value -> {
                        LogHelper.logDebug("EXTRA_DATAS::::", it.data.toString())
                    }

                    // Restore requested
                    14 -> {
                        PurchaseKit.restore()
                    }

                    // Zotlo payment web view requested
                    1865907616 -> {
                        Zotlo.presentWebView()
                    }

                    // The Zotlo web view is closed first, then the purchase is verified with the
                    // event data as product id and the Zotlo provider.
                    ZotloEvent.ZOTLO_PURCHASE_SUCCESS.eventCode -> {
                        Zotlo.closeWebView()

                        verifyReceipt(
                            ValidationType.PURCHASE,
                            it.data.toString(),
                            PageProductProvider.ZOTLO.productType,
                        )
                    }

                    // Republishes the failure as a Zotlo cancellation and hides the React loader.
                    ZotloEvent.ZOTLO_PURCHASE_FAILED.eventCode -> {
                        EventBus.publish(
                            EventModel(
                                type = KairosEvent.ZOTLO_PURCHASE_CANCELLED.value,
                                data = "",
                            ),
                        )

                        hideReactLoader()
                    }

                    // The loader is hidden first, then the failure is republished with the
                    // original data as text.
                    ZotloEvent.ZOTLO_FORM_RESPONSE_FAILURE.eventCode -> {
                        hideReactLoader()

                        EventBus.publish(
                            EventModel(
                                type = KairosEvent.ZOTLO_RESPONSE_FAILED.value,
                                data = it.data.toString(),
                            ),
                        )
                    }
                }
            },
        )

        compositeDisposable.add(
            BillingBus.subscribe {
                when (it.eventType) {
                    // Successful purchases and subscriptions are validated only when Ploutos is
                    // enabled; data that is not ValidationData defaults to PURCHASE.
                    BillingEventType.PURCHASE_SUCCESS -> {
                        if (isPloutosEnabled) {
                            validateReceipt((it.data as? ValidationData)?.type ?: ValidationType.PURCHASE)
                        }
                    }

                    BillingEventType.SUBS_SUCCESS -> {
                        if (isPloutosEnabled) {
                            validateReceipt((it.data as? ValidationData)?.type ?: ValidationType.PURCHASE)
                        }
                    }

                    // Failures are republished on EventBus as type 11 with the billing data passed
                    // through unchanged.
                    BillingEventType.PURCHASE_FAIL -> {
                        EventBus.publish(
                            EventModel(
                                type = 11,
                                data = it.data,
                            ),
                        )
                    }

                    BillingEventType.SUBS_FAIL -> {
                        EventBus.publish(
                            EventModel(
                                type = 11,
                                data = it.data,
                            ),
                        )
                    }

                    else -> {
                    }
                }
            },
        )

        compositeDisposable.add(
            EventBus.subscribe {
                when (it.type) {
                    // Attribution agent is ready
                    -1237606189 -> {
                        val deepLinkResponse = AttributionAgent.deepLinkResponse

                        advertisementAttributions = deepLinkResponse.attributions

                        attributionTrackerIds = deepLinkResponse.trackerIds

                        gpsAdId = deepLinkResponse.gpsAdId

                        // Set before draining, so setUserProperties calls made from here on run
                        // immediately.
                        registered = true

                        // Runs queued callbacks until pop() fails on the empty queue
                        try {
                            while (true) {
                                callbacksAfterRegister.pop().invoke()
                            }
                        } catch (e: Exception) {
                            // An exception thrown by a queued callback also ends the loop and
                            // leaves later entries queued, yet KAIROS_READY is still published
                            // here and handled by the branch below in this subscriber.
                            EventBus.publish(
                                EventModel(type = KairosEvent.KAIROS_READY.value, data = ""),
                            )
                        }
                    }

                    // Paywalls may show from now on; requests made earlier run in queue order
                    KairosEvent.KAIROS_READY.value -> {
                        isPaywallReady = true

                        // removeLast takes the oldest request, because showPaywall pushes new ones
                        // to the head.
                        while (paywallRequests.isNotEmpty()) {
                            paywallRequests.removeLast().invoke()
                        }
                        // Cleared after the flush so a later call through a stale queue entry does
                        // nothing.
                        unlockPaywallShow = { }
                    }
                }
            },
        )
    }

    /**
     * Records the activity and builds a request closure: without a deviceId from setUserProperties
     * it reports 10303 and publishes PAYWALL_RESPONSE_FAILURE; otherwise it opens the holder
     * activity and requests the page for the action with device traits, attribution tags, view
     * history and location captures. Before KAIROS_READY the closure is queued rather than run.
     */
    fun showPaywall(
        activity: Activity,
        action: String,
        extraData: Bundle? = null,
        errorFunc: (error: String) -> Unit = { },
    ) {
        context = activity

        val unlockPaywallShow = {
            Kairos.activity = WeakReference(activity)

            if (deviceId == "") {
                kairosEventListener("10303")

                val response =
                    PaywallFailureResponse(
                        errorCode = "10303",
                        reason = "DeepWall Properties Not Set",
                    )

                EventBus.publish(
                    EventModel(KairosEvent.PAYWALL_RESPONSE_FAILURE.value, response),
                )
            } else {
                EventBus.publish(EventModel(KairosEvent.PAYWALL_REQUESTED.value, ""))

                // The holder is closed through closeActivity by the response handling in
                // handleGetPageResponse and openReactActivityByPath.
                openActivity()

                // lowPerformingDevice is simply the inverse of highPerformingDevice.
                KairosApiHelper.callPageApi(
                    action = action,
                    deviceId = deviceId,
                    gpsAdId = gpsAdId,
                    appVersion = appVersion,
                    deviceCountry = countryCode,
                    deviceLanguage = languageCode,
                    tags = advertisementAttributions ?: emptyMap(),
                    deviceDPI = activity.dpi,
                    lowPerformingDevice = activity.highPerformingDevice.not(),
                    onCloseProduct = onCloseInfo,
                    userLastViewInSeconds = getUserViewHistory(),
                    locations = locations,
                    callback = pageResponseCallback(action, activity, extraData),
                    errorFunc = pageErrorCallback(action, errorFunc),
                )
            }
        }

        // Stored on the object so a queued entry can reach it later; an immediate run resets it
        // right afterwards.
        this.unlockPaywallShow = unlockPaywallShow

        if (isPaywallReady) {
            unlockPaywallShow()
            this.unlockPaywallShow = { }
        } else {
            paywallRequests.push { Kairos.unlockPaywallShow() }
        }
    }

    internal var unlockPaywallShow: () -> Unit = { }

    /**
     * environmentStyle is read when the response arrives, so a later updateUserProperties call
     * before then changes the style used.
     */
    private fun pageResponseCallback(
        action: String,
        activity: Activity,
        extraData: Bundle?,
    ): (PageResponse) -> Unit =
        {
            handleGetPageResponse(
                getPageResponse = it,
                activity = activity,
                extraData = extraData,
                environmentStyle = environmentStyle,
                action = action,
            )
        }

    /**
     * Reports viewFailed with the server's reason, code and the action, logs it and passes only
     * the reason to the caller's errorFunc.
     */
    private fun pageErrorCallback(
        action: String,
        errorFunc: (error: String) -> Unit,
    ): (response: ErrorResponse) -> Unit = {
        KairosEventHelper.sendEventWithReason(
            eventName = "viewFailed",
            eventRequest = EventHubRequest(
                testPageId = pageId,
                product = null,
                error = EventHubRequestFail(
                    description = it.reason,
                    code = it.errorCode,
                    action = action,
                ),
            ),
        )
        LogHelper.logDebug(it.reason, it.errorCode)
        errorFunc(it.reason)
    }

    /**
     * Writes the page bundle text to index.bundle in the app cache, replacing any earlier file,
     * then opens the React page from that path; any exception goes to onKairosErrorFunc and no
     * page opens.
     */
    private fun saveBundleData(
        data: String,
        activity: Activity,
        extraData: Bundle?,
        environmentStyle: KairosEnvironmentStyle,
        pageId: Int?,
    ) {
        try {
            val bytes = data.toByteArray(charset = StandardCharsets.UTF_8)

            val savedData = String(bytes, StandardCharsets.UTF_8)

            val filename = "index.bundle"

            val file =
                File(
                    activity.applicationContext?.cacheDir,
                    filename,
                )

            if (file.exists()) {
                file.delete()
            }

            file.printWriter(Charsets.UTF_8).use { writer ->
                writer.print(savedData)
            }

            val absolutePath = file.absolutePath

            openReactActivityByPath(
                filePath = absolutePath,
                activity = activity,
                extraData = extraData,
                environmentStyle = environmentStyle,
                pageId = pageId,
            )
        } catch (e: Exception) {
            onKairosErrorFunc(e.message.toString())
        }
    }

    /**
     * Always stores the response, onClose info and, when products are present, the product list:
     * Play codes are fetched from billing and the full list is saved as JSON. Then showPage true
     * with products opens the bundle, showPage true without products fails with 10203 and closes
     * the holder, and showPage false closes holder and page and publishes DO_NOT_SHOW before
     * clearing pageId.
     */
    internal fun handleGetPageResponse(
        getPageResponse: PageResponse,
        activity: Activity,
        extraData: Bundle?,
        environmentStyle: KairosEnvironmentStyle,
        action: String,
    ) {
        this.getPageResponse = getPageResponse

        // A response without testPageId keeps the id from the previous page.
        if (getPageResponse.data?.testPageId != null) {
            pageId = getPageResponse.data.testPageId
        }

        // 10102 is reported for a null or empty list, but handling continues.
        if (getPageResponse.data?.products.isNullOrEmpty()) {
            kairosEventListener("10102")
        }

        onCloseInfo = getPageResponse.data?.onClose

        // Only an explicit false drops the close info, so the next page request sends none.
        if (onCloseInfo?.makeRequest == false) {
            onCloseInfo = null
        }

        // Only Play product codes go to PurchaseKit.fetchSku, while pageProducts keeps products of
        // every provider.
        getPageResponse.data?.products?.let { productList ->
            productList
                .filter {
                    it.provider == PageProductProvider.GIAP.productType
                }.map {
                    it.code
                }.let { productCodes ->
                    PurchaseKit.fetchSku(productCodes)
                }
            pageProducts = productList

            // commit writes synchronously; nothing is saved while context is null.
            context?.getSharedPreferences("PRODUCTS", Context.MODE_PRIVATE)?.edit()?.putString(
                "productList",
                Gson().toJson(productList),
            )?.commit()
        }

        if (getPageResponse.data?.showPage == true) {
            getPageResponse.data?.viewData?.let {
                saveTimeStampData(it)
            }

            cdnBaseUrl = getPageResponse.data.cdnBaseUrl ?: ""

            // products is non-null at this point, so an empty list is the case that fails the
            // paywall.
            if (getPageResponse.data.products.isEmpty()) {
                val response =
                    PaywallFailureResponse(
                        errorCode = "10203",
                        reason = "Paywall Not Opened",
                    )

                EventBus.publish(
                    EventModel(KairosEvent.PAYWALL_RESPONSE_FAILURE.value, response),
                )

                KairosEventHelper.sendEventWithReason(
                    eventName = "viewFailed",
                    eventRequest = EventHubRequest(
                        testPageId = pageId,
                        product = null,
                        error = EventHubRequestFail(
                            description = response.reason,
                            code = response.errorCode,
                            action,
                        ),
                    ),
                )

                closeActivity()

                EventBus.publish(
                    EventModel(
                        type = KairosEvent.PAYWALL_RESPONSE_RECEIVED.value,
                        data = "",
                    ),
                )
            } else {
                // When pageBundleData is null no React page is started.
                getPageResponse.data.pageBundleData?.let { pageBundleData ->
                    saveBundleData(
                        data = pageBundleData,
                        activity = activity,
                        extraData = extraData,
                        environmentStyle = environmentStyle,
                        pageId = pageId,
                    )
                }
            }
        } else {
            // The page is not shown: close info is dropped, the holder and any open page are
            // closed and DO_NOT_SHOW carries the page id before it is reset.
            onCloseInfo = null

            closeActivity()

            closePaywall()

            EventBus.publish(
                EventModel(
                    type = KairosEvent.PAYWALL_RESPONSE_RECEIVED.value,
                    data = "",
                ),
            )

            EventBus.publish(
                EventModel(
                    type = KairosEvent.DO_NOT_SHOW.value,
                    data =
                    PaywallActionShowDisabledInfo(
                        pageId = pageId,
                    ),
                ),
            )

            pageId = null
        }
    }

    /**
     * Closes the holder and announces the response, then after 250 ms on a GlobalScope coroutine,
     * which uses Dispatchers.Default, starts the React app on the "Landing" screen with the cached
     * bundle path and the current products, close info and CDN base URL.
     */
    private fun openReactActivityByPath(
        filePath: String,
        activity: Activity,
        extraData: Bundle?,
        environmentStyle: KairosEnvironmentStyle,
        pageId: Int?,
    ) {
        closeActivity()

        EventBus.publish(
            EventModel(
                type = KairosEvent.PAYWALL_RESPONSE_RECEIVED.value,
                data = "",
            ),
        )

        GlobalScope.launch {
            delay(250L)

            KairosSDK.startReactApp(
                activity = activity,
                bundle = filePath,
                screenName = "Landing",
                extraData = extraData,
                environmentStyle = environmentStyle,
                pageId = pageId,
                products = getPageResponse?.data?.products,
                onCloseInfo = onCloseInfo,
                cdnBaseUrl = cdnBaseUrl,
            )
        }
    }

    /**
     * Verifies a Play purchase with Ploutos; the billing subscriber calls it on success events
     * when Ploutos is enabled. On success it stores subscriptionValidation, validated when the
     * first subscription's inPremiumPeriod is 1, publishes the validated event and
     * PAYWALL_PURCHASE_SUCCESS with subscriptions and products, which is null data if either list
     * is missing, clears onCloseInfo and sends purchaseAttemptSucceeded only when that data
     * exists. On failure it publishes PAYWALL_PURCHASE_FAILED with isPaymentCancelled false.
     */
    fun validateReceipt(type: ValidationType) {
        // Without a settings model the app id sent is 0.
        val appId = kairosSettingsModel?.id ?: 0

        // Without a deviceId nothing is verified; 10303 and PAYWALL_RESPONSE_FAILURE are reported
        // instead.
        if (deviceId == "") {
            kairosEventListener("10303")

            val response =
                PaywallFailureResponse(
                    errorCode = "10303",
                    reason = "DeepWall Properties Not Set",
                )

            EventBus.publish(
                EventModel(KairosEvent.PAYWALL_RESPONSE_FAILURE.value, response),
            )

            return
        }

        PloutosHelper.verifyReceipt(
            appVersion = appVersion,
            pageId = pageId,
            appId = appId,
            customerCode = deviceId,
            provider = PageProductProvider.GIAP.productType,
            clientApiKey = ploutosApiKey,
            success = {
                subscriptionValidation =
                    SubscriptionValidation(
                        validationRequestSuccessful = true,
                        purchaseValidated = it.data?.subscriptions?.firstOrNull()?.inPremiumPeriod == 1,
                        expirationDate = it.data?.subscriptions?.firstOrNull()?.expiresDateTime,
                    )

                // Receipt validated
                EventBus.publish(
                    EventModel(
                        type = -1950915365,
                        data = "",
                    ),
                )

                val subscription: SubscriptionDetail? =
                    it.data?.let { data ->
                        data.subscriptions?.let { subscriptions ->
                            data.products?.let { products ->
                                SubscriptionDetail(subscriptions, products)
                            }
                        }
                    }

                val responseData =
                    subscription?.let { info ->
                        SubscriptionResponse(
                            type = type,
                            result = info,
                        )
                    }

                EventBus.publish(
                    EventModel(
                        type = KairosEvent.PAYWALL_PURCHASE_SUCCESS.value,
                        data = responseData,
                    ),
                )

                onCloseInfo = null

                responseData?.let {
                    KairosEventHelper.sendEventWithProduct(
                        "purchaseAttemptSucceeded",
                        EventHubRequest(
                            pageId,
                            product = pageProduct,
                        ),
                    )
                }
            },
            fail = {
                LogHelper.logDebug("ERROR", it.toString())

                val info =
                    KairosPurchaseFailedInfo(
                        productCode = pageProduct?.code,
                        reason = it?.reason,
                        errorCode = it?.errorCode,
                        isPaymentCancelled = false,
                    )

                val responseData =
                    SubscriptionErrorResponse(
                        type = type,
                        result = info,
                    )

                EventBus.publish(
                    EventModel(
                        type = KairosEvent.PAYWALL_PURCHASE_FAILED.value,
                        data = responseData,
                    ),
                )

                KairosEventHelper.sendEventWithProduct(
                    "purchaseAttemptFailed",
                    EventHubRequest(
                        pageId,
                        product = pageProduct,
                    ),
                )
            },
        )
    }

    /**
     * Follows the same steps as validateReceipt for Zotlo purchases, except that it passes the
     * given provider and the purchase data as productId, and it leaves onCloseInfo unchanged on
     * success.
     */
    private fun verifyReceipt(
        type: ValidationType,
        purchaseData: String,
        provider: String,
    ) {
        val appId = kairosSettingsModel?.id ?: 0

        if (deviceId == "") {
            kairosEventListener("10303")

            val response =
                PaywallFailureResponse(
                    errorCode = "10303",
                    reason = "DeepWall Properties Not Set",
                )

            EventBus.publish(
                EventModel(KairosEvent.PAYWALL_RESPONSE_FAILURE.value, response),
            )

            return
        }

        PloutosHelper.verifyReceipt(
            appVersion = appVersion,
            pageId = pageId,
            appId = appId,
            customerCode = deviceId,
            provider = provider,
            productId = purchaseData,
            clientApiKey = ploutosApiKey,
            success = {
                subscriptionValidation =
                    SubscriptionValidation(
                        validationRequestSuccessful = true,
                        purchaseValidated = it.data?.subscriptions?.firstOrNull()?.inPremiumPeriod == 1,
                        expirationDate = it.data?.subscriptions?.firstOrNull()?.expiresDateTime,
                    )

                // Receipt validated
                EventBus.publish(
                    EventModel(
                        type = -1950915365,
                        data = "",
                    ),
                )

                val subscription: SubscriptionDetail? =
                    it.data?.let { data ->
                        data.subscriptions?.let { subscriptions ->
                            data.products?.let { products ->
                                SubscriptionDetail(subscriptions, products)
                            }
                        }
                    }

                val responseData =
                    subscription?.let { info ->
                        SubscriptionResponse(
                            type = type,
                            result = info,
                        )
                    }

                EventBus.publish(
                    EventModel(
                        type = KairosEvent.PAYWALL_PURCHASE_SUCCESS.value,
                        data = responseData,
                    ),
                )

                responseData?.let {
                    KairosEventHelper.sendEventWithProduct(
                        "purchaseAttemptSucceeded",
                        EventHubRequest(
                            pageId,
                            product = pageProduct,
                        ),
                    )
                }
            },
            fail = {
                LogHelper.logDebug("ERROR", it.toString())

                val info =
                    KairosPurchaseFailedInfo(
                        productCode = pageProduct?.code,
                        reason = it?.reason,
                        errorCode = it?.errorCode,
                        isPaymentCancelled = false,
                    )

                val responseData =
                    SubscriptionErrorResponse(
                        type = type,
                        result = info,
                    )

                EventBus.publish(
                    EventModel(
                        type = KairosEvent.PAYWALL_PURCHASE_FAILED.value,
                        data = responseData,
                    ),
                )

                KairosEventHelper.sendEventWithProduct(
                    "purchaseAttemptFailed",
                    EventHubRequest(
                        pageId,
                        product = pageProduct,
                    ),
                )
            },
        )
    }

    /**
     * Shows at most one dialog: a call while one exists does nothing, and any exception is only
     * printed.
     */
    private fun showLoading(activity: Activity) {
        try {
            if (kairosProgressBar == null) {
                kairosProgressBar =
                    KairosProgressDialog()
                kairosProgressBar?.setConfig(
                    isCancelable = false,
                    progressBarColor = android.R.color.black,
                )
                kairosProgressBar?.show(
                    context = WeakReference(activity),
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The reference is cleared even when dismiss throws, so the next showLoading builds a new
     * dialog.
     */
    private fun hideLoading() {
        try {
            kairosProgressBar?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            kairosProgressBar = null
        }
    }

    /**
     * Each call launches in a new scope on the main dispatcher, so the caller does not wait for
     * the suspend consume.
     */
    fun consumeProduct(productId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            consumeProductAction(productId)
        }
    }

    /**
     * Publishes CONSUME_SUCCESS once the consume requests are sent, CONSUME_FAILURE if the
     * purchase query fails.
     */
    private suspend fun consumeProductAction(productId: String) {
        try {
            PurchaseKit.consumeProduct(productId)
            EventBus.publish(EventModel(type = KairosEvent.CONSUME_SUCCESS.value, data = productId))
        } catch (e: Exception) {
            LogHelper.logError("consumeProduct", e.message)
            EventBus.publish(EventModel(type = KairosEvent.CONSUME_FAILURE.value, data = productId))
        }
    }

    @JvmStatic
    fun onSkuNotFound(skuList: String, skuError: String?) {
        kairosEventListener("10204")
        skuErrorListener(skuList, skuError)
    }

    /**
     * Delegates to KairosSDK.closePage to close the paywall page.
     */
    fun closePaywall() {
        KairosSDK.closePage()
    }

    /**
     * The activity started here waits on the bus for the event that closeActivity publishes.
     */
    private fun openActivity() {
        val intent =
            Intent(
                context,
                KairosHeadlessHolderActivity::class.java,
            )

        context?.startActivity(intent)
    }

    /**
     * Publishing when no holder activity is alive has no effect on it, since only a live holder is
     * subscribed.
     */
    internal fun closeActivity() {
        // Asks the headless holder activity to close
        EventBus.publish(
            EventModel(
                type = 1531563520,
                data = "",
            ),
        )
    }

    /**
     * Keeps per-device view history in Paper under "KAIROS_TIMESTAMPS", keyed by deviceId and then
     * testId. A first view stores the timestamp with count 1; later views update the timestamp and
     * add 1 only when the response's count flag is true, so count 3 becomes 4.
     */
    private fun saveTimeStampData(viewData: ViewHistoryResponse) {
        val timeStamps =
            Paper.book().read<HashMap<String, HashMap<Int, ViewHistoryRequest>>>(
                "KAIROS_TIMESTAMPS",
            ) ?: HashMap()

        val usersViewHistory = timeStamps[deviceId] ?: HashMap()

        // A null testId never finds an entry here, so it is written under 0 with count 1 each
        // time.
        val userViewHistory = usersViewHistory[viewData.testId]

        if (userViewHistory == null) {
            val newDate =
                ViewHistoryRequest(
                    timestamp = viewData.timestamp,
                    count = 1,
                )

            usersViewHistory[viewData.testId ?: 0] = newDate

            timeStamps[deviceId] = usersViewHistory
        } else {
            // Changes the object inside the map that was read, so the write below saves the
            // update.
            userViewHistory.timestamp = viewData.timestamp

            if (viewData.count == true) {
                userViewHistory.count = userViewHistory.count + 1
            }
        }

        Paper.book().write("KAIROS_TIMESTAMPS", timeStamps)
    }

    /**
     * Returns the current device's testId to history map, or an empty map when nothing is stored;
     * it is sent with page requests as userLastViewInSeconds.
     */
    private fun getUserViewHistory(): HashMap<Int, ViewHistoryRequest> {
        val timeStamps =
            Paper.book().read<HashMap<String, HashMap<Int, ViewHistoryRequest>>>(
                "KAIROS_TIMESTAMPS",
            ) ?: HashMap()

        return timeStamps[deviceId] ?: HashMap()
    }

    /**
     * Must be called before the settings arrive to take effect, because handleSettings reads these
     * fields when it applies the fonts.
     */
    fun setFontFields(fields: Array<Field>) {
        this.fields = fields
    }
}
