/*
 * Wraps a Play Billing client for one subscription product. Construction stores the activity and
 * callbacks and starts connecting. A successful setup queries details for the SKU list in the
 * shared SKUS map and caches the rows in the shared inList, together with price and currency.
 * startPurchaseFlow launches billing for the row that matches the configured product id.
 * onPurchasesUpdated reports the first purchase's JSON to the interface listener or to the stored
 * lambda. An already-owned result, or a direct restore call, queries subscription history and
 * reports the newest purchase's JSON, or an empty string, to the restore listener.
 */
package com.lanberex.findnow.services.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.SkuRowData
import com.lanberex.findnow.utils.Constants
import org.json.JSONObject
import java.util.Arrays

class BillingManager(
    activity: Activity,
    listener: OnPurchaseFlowComplete?,
    listenerRestore: OnPurchaseRestoreComplete?
) : PurchasesUpdatedListener {
    /**
     * These are held in the companion, so every BillingManager instance reads and overwrites the
     * same SKU map and row list.
     */
    companion object {
        val SKUS = HashMap<String, List<String>>()
        val inList = arrayListOf<SkuRowData>()
    }

    var mBillingClient: BillingClient? = null
    var mOnPurchaseFlowCompleteListener: OnPurchaseFlowComplete? = null
    var mOnRestoreFlowCompleteListener: OnPurchaseRestoreComplete? = null
    var mActivity: Activity? = null
    var mServiceConnected: Boolean = false
    /**
     * Micros and currency of the last SKU detail processed in handleManager. They stay 0 and empty
     * until a details query succeeds, and they are passed along with each successful purchase.
     */
    var priceMicros: Long = 0
    var currency: String = ""
    private val TAG: String = BillingManager::class.java.simpleName
    var getPurchaseResultFunction: ((orderIds: String?, priceAmountMicros: Long?, priceCurrencyCode: String?, orderId: String) -> Unit)? =
        null
    /**
     * Counts history queries retried after response code -2. It keeps its value across restore
     * calls and is reset to 0 only before the already-owned restore.
     */
    var restoreRepeatCount = 0

    init {
        mActivity = activity
        // Replaces the subs entry on each construction. With no account information or product id,
        // the list holds a single empty string.
        SKUS["subs"] =
            Arrays.asList(Constants.accountInformation?.IAPProductID ?: "")
        mActivity?.let { currentActivity ->
            if (mBillingClient == null) {
                mBillingClient = BillingClient.newBuilder(currentActivity).setListener(this).build()
            }
            mOnPurchaseFlowCompleteListener = listener
            mOnRestoreFlowCompleteListener = listenerRestore
            // Setup is asynchronous, so inList stays empty until onBillingSetupFinished returns OK
            // and handleManager's query completes. A non-OK setup code leaves the SKU details
            // unqueried.
            mBillingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(@BillingClient.BillingResponse billingResponseCode: Int) {
                    if (billingResponseCode == BillingClient.BillingResponse.OK) {
                        mServiceConnected = true
                        handleManager()
                    }
                }

                // Only clears the flag; no reconnection is attempted here.
                override fun onBillingServiceDisconnected() {
                    mServiceConnected = false
                }
            })
        }
    }

    /**
     * Returns null for any type other than subs, since only that key is ever filled.
     */
    fun getSkus(type: String): List<String>? {
        return SKUS[type]
    }


    fun querySkuDetailsAsync(
        itemType: String, skuList: List<String>,
        listener: SkuDetailsResponseListener
    ) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(itemType)
            .build()
        mBillingClient?.querySkuDetailsAsync(params, listener)
    }

    /**
     * Stores the callback, then launches billing only if inList already holds a row for the
     * configured product id. Otherwise nothing is launched and the callback is not invoked.
     */
    fun startPurchaseFlow(
        getPurchaseResult: (orderIds: String?, priceAmountMicros: Long?, priceCurrencyCode: String?, orderId: String) -> Unit
    ) {
        getPurchaseResultFunction = getPurchaseResult
        takeDesiredPurchase()?.let {
            val flowParams = BillingFlowParams.newBuilder()
                .setType(it.type)
                .setSku(it.sku)
                .build()
            mBillingClient?.launchBillingFlow(mActivity, flowParams)
        }
    }

    /**
     * Only the first purchase in the list is reported. priceMicros and currency come from the
     * cached SKU details, not from the purchase.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            val jsonPurchaseObject = purchases?.get(0)?.originalJson
            // The interface listener takes precedence, so the lambda from startPurchaseFlow runs
            // only when no listener was given.
            if (mOnPurchaseFlowCompleteListener != null) {
                mOnPurchaseFlowCompleteListener?.getPurchaseResult(
                    jsonPurchaseObject,
                    priceMicros,
                    currency, purchases?.get(0)?.sku ?: "")
            } else if (getPurchaseResultFunction != null) {
                getPurchaseResultFunction!!.invoke(
                    jsonPurchaseObject, priceMicros, currency,
                    purchases?.get(0)?.sku ?: "")
            }
        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            // An already-owned subscription is answered by restoring from history, with the retry
            // counter starting over.
            restoreRepeatCount = 0
            restore()
        } else {
            // Any other code, including user cancellation, reports a fixed marker with zero price
            // to the interface listener only; the lambda is not called.
            if (mOnPurchaseFlowCompleteListener != null) {
                mOnPurchaseFlowCompleteListener?.getPurchaseResult("KEY_FOR_CANCELED_PAYMENT", 0, "", "")
            }
        }
    }

    /**
     * Possible outcomes are the newest purchase's JSON with an added packageName, an empty string
     * for no purchases or unknown codes, retries for -2, and only a log line for -1, which leaves
     * the restore listener uncalled.
     */
    fun restore() {
        mBillingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS,
            object : PurchaseHistoryResponseListener {
                override fun onPurchaseHistoryResponse(
                    responseCode: Int,
                    purchasesList: MutableList<Purchase>?
                ) {
                    when {
                        responseCode == BillingClient.BillingResponse.OK && purchasesList != null -> {
                            Logger.d("queryPurchaseHistoryAsync  responseCode: $responseCode")
                            val restoreResult = if (purchasesList.isNotEmpty()) {
                                val jsonObjectForBilling = takeLastPurchase(purchasesList)
                                jsonObjectForBilling.put(
                                    "packageName",
                                    "com.lanberex.findnow"
                                )
                                Logger.d("jsonObjectForBilling  $jsonObjectForBilling")
                                mOnRestoreFlowCompleteListener?.getPurchaseRestoreResult(
                                    jsonObjectForBilling.toString()
                                )
                                // The connection is ended only on this path, after the restore
                                // listener has received the JSON.
                                mBillingClient?.endConnection()
                            } else {
                                mOnRestoreFlowCompleteListener?.getPurchaseRestoreResult("")
                            }
                            // Falls back to an empty result when the branch above did nothing
                            if (restoreResult == null) {
                                mOnRestoreFlowCompleteListener?.getPurchaseRestoreResult("")
                            }
                        }
                        // Trace: the counter goes from 1 through 5 with a new query each time, and
                        // the sixth -2 in a row reports an empty string, so at most six queries
                        // run.
                        responseCode == -2 -> {
                            // Retries a limited number of times before reporting an empty result
                            restoreRepeatCount++
                            if (restoreRepeatCount < 6)
                                restore()
                            else
                                mOnRestoreFlowCompleteListener?.getPurchaseRestoreResult("")
                        }
                        responseCode == -1 -> Logger.d(
                            "esponseCode == BillingClient.BillingResponse.SERVICE_DISCONNECTED"
                        )
                        else -> mOnRestoreFlowCompleteListener?.getPurchaseRestoreResult("")
                    }

                }
            })
    }


    /**
     * Requires a non-empty list, because result[0] seeds the search. The >= comparison lets a
     * later entry with an equal time win: times 100, 300, 300 return the third entry's JSON.
     */
    fun takeLastPurchase(result: List<Purchase>): JSONObject {
        var jsonObject = JSONObject(result[0].originalJson)
        var lastPurchaseToken: String? = null
        var lastPurchaseTime: Long = result[0].purchaseTime
        result.forEach {
            if (it.purchaseTime >= lastPurchaseTime) {
                jsonObject = JSONObject(it.originalJson)
                lastPurchaseToken = it.purchaseToken
                lastPurchaseTime = it.purchaseTime
            }
        }
        return jsonObject
    }

    /**
     * Linear search of the cached rows. Returns null while inList is empty, or when the product id
     * is missing and no row has an empty sku.
     */
    fun takeDesiredPurchase(): SkuRowData? {
        inList.forEach {
            if (it.sku == (Constants.accountInformation?.IAPProductID ?: "")) {
                return it
            }
        }
        return null
    }

    fun handleManager() {
        val listener = SkuDetailsResponseListener { responseCode, list ->
            run {
                if (responseCode == BillingClient.BillingResponse.OK && list != null) {
                    // The list is cleared only on a successful query, so a failed query keeps the
                    // previous rows. Each item overwrites priceMicros and currency, leaving the
                    // last item's values.
                    inList.clear()
                    list.forEach {
                        priceMicros = it.priceAmountMicros
                        currency = it.priceCurrencyCode

                        inList.add(
                            SkuRowData(
                                it.sku,
                                it.title,
                                it.price,
                                it.description,
                                it.type
                            )
                        )
                    }
                }
            }
        }
        // Queries only subs, using the list written in init.
        getSkus(BillingClient.SkuType.SUBS)?.let {
            querySkuDetailsAsync(BillingClient.SkuType.SUBS, it, listener)
        }
    }

    /**
     * Drops both listeners and the client, calling endConnection only when the client reports
     * ready. getPurchaseResultFunction stays set, and later calls through mBillingClient do
     * nothing.
     */
    fun destroyBillingClient() {
        mOnPurchaseFlowCompleteListener = null
        mOnRestoreFlowCompleteListener = null
        if (mBillingClient?.isReady == true) {
            mBillingClient?.endConnection()
        }
        mBillingClient = null
    }
}
