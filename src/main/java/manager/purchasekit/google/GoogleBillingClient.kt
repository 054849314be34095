package manager.purchasekit.google

import android.app.Activity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import manager.purchasekit.AccountIdentifiers
import manager.purchasekit.AcknowledgePurchaseParams
import manager.purchasekit.BillingClient
import manager.purchasekit.BillingClientStateListener
import manager.purchasekit.BillingFlowParams
import manager.purchasekit.BillingResult
import manager.purchasekit.Purchase
import manager.purchasekit.SkuDetails
import manager.purchasekit.SkuDetailsParams
import com.android.billingclient.api.AcknowledgePurchaseParams as PlayAcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient as PlayBillingClient
import com.android.billingclient.api.BillingClientStateListener as PlayBillingClientStateListener
import com.android.billingclient.api.BillingFlowParams as PlayBillingFlowParams
import com.android.billingclient.api.BillingResult as PlayBillingResult
import com.android.billingclient.api.ConsumeParams as PlayConsumeParams
import com.android.billingclient.api.Purchase as PlayPurchase
import com.android.billingclient.api.SkuDetails as PlaySkuDetails
import com.android.billingclient.api.SkuDetailsParams as PlaySkuDetailsParams

/**
 * PurchaseKit's client over Google Play Billing. PurchaseKit finds its Builder by name.
 */
class GoogleBillingClient private constructor(
    activity: Activity,
    private val onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit,
) : BillingClient {

    private val client: PlayBillingClient = PlayBillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener { result, purchases ->
            onPurchasesUpdated(result.toKit(), purchases?.map { it.toKit() } ?: emptyList())
        }
        .build()

    /**
     * Store details of the last queried products, needed to launch their billing flow.
     */
    private val playSkuDetails = mutableMapOf<String, PlaySkuDetails>()

    override fun startConnection(billingClientStateListener: BillingClientStateListener) {
        client.startConnection(object : PlayBillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: PlayBillingResult) {
                billingClientStateListener.onBillingSetupFinished(billingResult.toKit())
            }

            override fun onBillingServiceDisconnected() {
                billingClientStateListener.onBillingServiceDisconnected()
            }
        })
    }

    override suspend fun queryPurchases(type: String): Purchase.PurchasesResult =
        suspendCoroutine { continuation ->
            client.queryPurchasesAsync(type) { result, purchases ->
                continuation.resume(Purchase.PurchasesResult(result.toKit(), purchases.map { it.toKit() }))
            }
        }

    override fun launchBillingFlow(activity: Activity, flowParams: BillingFlowParams) {
        val details = playSkuDetails[flowParams.skuDetails.sku] ?: PlaySkuDetails(flowParams.skuDetails.originalJson)
        val builder = PlayBillingFlowParams.newBuilder().setSkuDetails(details)
        flowParams.upgradeParam?.let {
            builder.setSubscriptionUpdateParams(
                PlayBillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(it.purchaseTokenOfOriginalSubscription)
                    .setReplaceSkusProrationMode(it.prorationMode)
                    .build()
            )
        }
        client.launchBillingFlow(activity, builder.build())
    }

    override fun querySkuDetailsAsync(
        skuDetailsParams: SkuDetailsParams,
        skuDetailsResponseListener: (BillingResult, skuDetailsList: MutableList<SkuDetails>?) -> Unit,
    ) {
        val params = PlaySkuDetailsParams.newBuilder()
            .setSkusList(skuDetailsParams.skuList)
            .setType(skuDetailsParams.type)
            .build()
        client.querySkuDetailsAsync(params) { result, details ->
            details?.forEach { playSkuDetails[it.sku] = it }
            skuDetailsResponseListener(result.toKit(), details?.map { it.toKit() }?.toMutableList())
        }
    }

    override fun consumeAsync(purchaseToken: String, onConsumed: (success: Boolean, responseCode: Int) -> Unit) {
        val params = PlayConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        client.consumeAsync(params) { result, _ ->
            onConsumed(result.responseCode == PlayBillingClient.BillingResponseCode.OK, result.responseCode)
        }
    }

    override fun acknowledgePurchase(
        acknowledgeParams: AcknowledgePurchaseParams,
        onAcknowledgePurchaseResponse: (BillingResult) -> Unit,
    ) {
        val params = PlayAcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(acknowledgeParams.purchaseToken)
            .build()
        client.acknowledgePurchase(params) { result -> onAcknowledgePurchaseResponse(result.toKit()) }
    }

    class Builder : BillingClient.Builder {
        private var activity: Activity? = null
        private var onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit = { _, _ -> }

        override fun setListener(onPurchasesUpdated: (BillingResult, List<Purchase>) -> Unit): BillingClient.Builder {
            this.onPurchasesUpdated = onPurchasesUpdated
            return this
        }

        override fun setContext(activity: Activity): BillingClient.Builder {
            this.activity = activity
            return this
        }

        override fun build(): BillingClient =
            GoogleBillingClient(requireNotNull(activity) { "setContext is not called" }, onPurchasesUpdated)
    }
}

private fun PlayBillingResult.toKit() = BillingResult(responseCode, debugMessage)

private fun PlayPurchase.toKit() = Purchase(
    orderId = orderId,
    skus = skus,
    purchaseToken = purchaseToken,
    purchaseState = purchaseState,
    purchaseTime = purchaseTime,
    isAcknowledged = isAcknowledged,
    isAutoRenewing = isAutoRenewing,
    originalJson = originalJson,
    accountIdentifiers = accountIdentifiers?.let {
        AccountIdentifiers(it.obfuscatedAccountId, it.obfuscatedProfileId)
    },
)

private fun PlaySkuDetails.toKit() = SkuDetails(
    sku = sku,
    type = type,
    price = price,
    priceAmountMicros = priceAmountMicros,
    priceCurrencyCode = priceCurrencyCode,
    subscriptionPeriod = subscriptionPeriod,
    originalJson = originalJson,
)
