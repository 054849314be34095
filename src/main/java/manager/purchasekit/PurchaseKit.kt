/*
 * Holds the app-wide billing state in one singleton and exposes purchase, restore, consume and
 * query calls on top of a platform-specific BillingClient. initBillingWith must be called first:
 * it stores preferences, builds the client with a purchase listener, and on a successful
 * connection hands off to BillingSetupFinished in the main-thread coroutine scope. Purchase
 * results flow from the listener, and restored purchases from restore or setup, into
 * sendPurchaseToken. That method Base64-encodes the purchase JSON and publishes it on BillingBus.
 * Product details live in a LiveData that setup and fetchSku replace, and purchase flows look
 * products up there.
 */
package manager.purchasekit

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.nio.charset.Charset
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import manager.eventbus.BillingBus
import manager.eventbus.BillingEventModel
import manager.eventbus.BillingEventType
import manager.eventbus.EventBus
import manager.eventbus.EventModel
import manager.purchasekit.BillingClient.BillingResponseCode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PurchaseKit {

    /**
     * Every call that touches the client before initBillingWith has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
        private set
    internal var sharedPref: SharedPreferences? = null
    /**
     * Set to "PRODUCTS_NOT_FOUND" during setup when no product details or no active purchases are
     * found.
     */
    var skuError: String? = null
        internal set
    var onRestoreEmpty: () -> Unit = {}

    /**
     * Set to true by the restore paths; nothing in this object sets it back to false.
     */
    var isRestore = false
        internal set
    var requestedProducts = ""
        private set
    internal val _sku = MutableLiveData<List<SkuDetails>>()
    val sku: LiveData<List<SkuDetails>>
        get() = _sku
    val skuList
        get() = _sku.value
    var purchaseToken = ""
        private set
    /**
     * Coroutines started here run on the main dispatcher and suspend on the client's callbacks
     * instead of blocking.
     */
    internal val scope = MainScope()
    /**
     * Set just before a purchase flow opens and cleared at the start of every listener callback;
     * while it is true, new purchase flows and restores return at once.
     */
    var isPurchaseInProgress = false
        internal set


    fun initBillingWith(activity: Activity, platform: Platform, skuList: List<String>) {
        sharedPref = activity.getSharedPreferences("billingLib", Context.MODE_PRIVATE)
        requestedProducts = skuList.joinToString(",")

        billingClient = BillingClient.newBuilder(activity, platform)
            .setListener { billingResult, purchases ->
                isPurchaseInProgress = false
                when (val responseCode: Int = billingResult.responseCode) {
                    BillingResponseCode.OK -> {
                        // The whole list is sent once per purchase rather than per item, so a
                        // callback with two purchases publishes the same payload twice;
                        // unacknowledged purchases are sent only after acknowledgement succeeds.
                        purchases?.forEach { purchase ->
                            if (!purchase.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams(purchase.purchaseToken)
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                                    if (result.responseCode == BillingResponseCode.OK) {
                                        sendPurchaseToken(purchases, ValidationType.PURCHASE)
                                    }
                                }
                            } else sendPurchaseToken(purchases, ValidationType.PURCHASE)
                        }
                    }

                    // Each of these failures publishes event 13 with the billing debug message;
                    // response codes not listed here are ignored.
                    BillingResponseCode.BILLING_UNAVAILABLE,
                    BillingResponseCode.DEVELOPER_ERROR,
                    BillingResponseCode.ERROR,
                    BillingResponseCode.ITEM_UNAVAILABLE,
                    BillingResponseCode.SERVICE_TIMEOUT,
                    BillingResponseCode.SERVICE_UNAVAILABLE,
                    BillingResponseCode.SERVICE_DISCONNECTED ->
                        EventBus.publish(EventModel(13, billingResult.debugMessage))

                    BillingResponseCode.USER_CANCELED ->
                        EventBus.publish(EventModel(11, ""))

                    BillingResponseCode.ITEM_ALREADY_OWNED ->
                        EventBus.publish(EventModel(14, ""))
                }
            }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response other than OK leaves the product list and restore state untouched,
                // with no retry.
                if (billingResult.responseCode != BillingResponseCode.OK) return
                val skuDetailsParamsForSubs = SkuDetailsParams(skuList, "subs")
                val skuDetailsParamsForApps = SkuDetailsParams(skuList, "inapp")
                scope.launch {
                    BillingSetupFinished(skuDetailsParamsForSubs, skuDetailsParamsForApps)(this)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Suspends until the query callback fires and resumes with the list as given, which may be
     * null; the response code is ignored.
     */
    internal suspend fun getSkuDetails(param: SkuDetailsParams): List<SkuDetails>? =
        suspendCoroutine { continuation ->
            billingClient.querySkuDetailsAsync(param) { _, skuDetailsList ->
                continuation.resume(skuDetailsList)
            }
        }

    /**
     * Returns early when every requested id is already in the cached list. Otherwise it queries
     * only the new ids and replaces the cached list with that result. For example, with cached
     * [a,b], fetchSku([b,c]) posts details for b and c only. requestedProducts gains the new ids
     * in front, so "a,b" plus [c] becomes "c,a,b".
     */
    fun fetchSku(newSkuList: List<String>) {
        val currentSku = skuList?.map { it.sku } ?: emptyList()
        val isAllCreated = newSkuList.all(currentSku::contains)
        if (isAllCreated) return
        else requestedProducts = (newSkuList + requestedProducts).joinToString(",")
        val paramForSubs = SkuDetailsParams(newSkuList, "subs")
        val paramForApps = SkuDetailsParams(newSkuList, "inapp")

        scope.launch {
            val skuDetailsForSubs = getSkuDetails(paramForSubs)
            val skuDetailsForApps = getSkuDetails(paramForApps)

            _sku.postValue(skuDetailsForSubs.orEmpty() + skuDetailsForApps.orEmpty())
        }
    }

    @Throws(JSONException::class)
    fun startPurchaseFlow(activity: Activity, itemCode: String) {
        if (isPurchaseInProgress) return
        // An item code missing from the cached product list ends the call silently, without
        // opening a flow or setting the in-progress flag.
        val skuDetails =
            skuList?.firstOrNull { skuDetailsFromList ->
                skuDetailsFromList.sku == itemCode
            } ?: return

        isPurchaseInProgress = true
        val billingFlowParams = BillingFlowParams(skuDetails)
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    @Throws(JSONException::class)
    fun startUpgradeDowngradePurchaseFlow(
        activity: Activity,
        oldSku: String,
        requestedSku: String,
        purchaseTokenOfOriginalSubscription: String,
        prorationMode: Int
    ) {
        if (isPurchaseInProgress) return
        val skuDetails =
            skuList?.firstOrNull { skuDetailsFromList ->
                skuDetailsFromList.sku == requestedSku
            } ?: return
        // The old sku, the original purchase token and the proration mode are passed through
        // unchanged to the billing flow parameters.
        val upgradeParams = BillingFlowParams.UpgradeParam(
            oldSku,
            purchaseTokenOfOriginalSubscription,
            prorationMode
        )
        val billingFlowParams = BillingFlowParams(
            skuDetails,
            upgradeParams
        )
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    fun restore() {
        if (isPurchaseInProgress) return
        // Only purchases in the PURCHASED state are sent; when there are none, onRestoreEmpty is
        // called instead.
        scope.launch {
            val purchases = fetchActiveAllTypePurchases()
            isRestore = true
            if (purchases.isNotEmpty()) sendPurchaseToken(purchases, ValidationType.RESTORE)
            else onRestoreEmpty()
        }
    }

    /**
     * Consumes every in-app purchase whose sku list contains the id; the result is only logged,
     * and the function returns without waiting for the consume callbacks.
     */
    suspend fun consumeProduct(productId: String) {
        val acknowledgePurchasesResult = billingClient.queryPurchases("inapp")
        val purchases = acknowledgePurchasesResult.purchasesList
        purchases?.forEach { purchase ->
            if (purchase.skus.contains(productId)) {
                billingClient.consumeAsync(purchase.purchaseToken) { _, responseCode ->
                    Log.d("Billing", "consumed ${purchase.skus}, code = $responseCode")
                }
            }
        }
    }

    internal fun sendPurchaseToken(purchaseList: List<Purchase>?, type: ValidationType) {
        val jsonArray = JSONArray()
        // The encoding depends on which platform builder class is available: with Google, a JSON
        // array of every purchase; with Huawei, only the first purchase; otherwise, empty bytes. A
        // JSON parse failure on Google also yields empty bytes.
        val bytes = when {
            BillingClient.getGoogleBillingClientBuilderClass() != null -> {
                try {
                    purchaseList?.forEach { jsonArray.put(JSONObject(it.originalJson)) }
                    jsonArray.toString().toByteArray(charset = Charset.forName("UTF-8"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("Billing", e.message, e)
                    byteArrayOf()
                }
            }
            BillingClient.getHuaweiBillingClientBuilderClass() != null -> {
                // Huawei validation takes only the first purchase's original JSON
                purchaseList?.firstOrNull()?.originalJson?.toByteArray(Charset.forName("UTF-8")) ?: byteArrayOf()
            }
            else -> byteArrayOf()
        }
        // A null list, or one with no PURCHASED entry, publishes nothing and keeps the previous
        // purchaseToken.
        if (purchaseList?.any { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED } != true) {
            return
        }
        // Base64.DEFAULT inserts line breaks into long output, so the token can contain newlines;
        // restores also publish under SUBS_SUCCESS, and the validation type tells them apart.
        purchaseToken = Base64.encodeToString(bytes, Base64.DEFAULT)
        BillingBus.publish(BillingEventModel(BillingEventType.SUBS_SUCCESS, ValidationData(type, purchaseToken)))
    }

    suspend fun fetchActiveAllTypePurchases(): List<Purchase> {
        val subsPurchases = billingClient.queryPurchases("subs").purchasesList ?: emptyList()
        val inappPurchases = billingClient.queryPurchases("inapp").purchasesList ?: emptyList()
        val purchaseList = subsPurchases + inappPurchases
        return purchaseList.filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    suspend fun fetchActiveSubscriptions(): List<Purchase> {
        val purchaseList = billingClient
            .queryPurchases("subs")
            .purchasesList ?: emptyList()
        return purchaseList.filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    /**
     * Despite covering subscriptions by name, this encodes all active purchase types as one Base64
     * JSON array; it returns an empty string when there are none.
     */
    suspend fun fetchActiveSubscriptionsEncoded(): String {
        val jsonArray = JSONArray()
        var bytes: ByteArray = byteArrayOf()
        val purchaseList = fetchActiveAllTypePurchases()
        try {
            purchaseList.forEach { jsonArray.put(JSONObject(it.originalJson)) }
            bytes = jsonArray.toString().toByteArray(charset = Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Billing", e.message, e)
        }
        return if (purchaseList.any { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED })
            Base64.encodeToString(bytes, Base64.DEFAULT)
        else ""
    }

    private fun tryToReconnect() {
    }
}
