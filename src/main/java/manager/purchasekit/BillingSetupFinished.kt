/*
 * Runs once the billing connection is ready. It loads product details for subscriptions and
 * one-time products, publishes them to the shared product list, then reads the active purchases of
 * both kinds. It sends those purchases for validation as a restore only when their tokens differ
 * from the set stored in preferences. It shares state with PurchaseKit through its internal
 * fields: the product list, the error text, the restore flag and the preferences. The two product
 * queries run one after the other, each suspending until its callback arrives.
 */
package manager.purchasekit

import android.util.Log
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import manager.purchasekit.PurchaseKit._sku
import manager.purchasekit.PurchaseKit.billingClient
import manager.purchasekit.PurchaseKit.getSkuDetails
import manager.purchasekit.PurchaseKit.isRestore
import manager.purchasekit.PurchaseKit.sendPurchaseToken
import manager.purchasekit.PurchaseKit.sharedPref
import manager.purchasekit.PurchaseKit.skuError

internal class BillingSetupFinished(
    private val skuDetailsParamsForSubs: SkuDetailsParams,
    private val skuDetailsParamsForApps: SkuDetailsParams
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val skuDetailsForSubs = getSkuDetails(skuDetailsParamsForSubs)
        val skuDetailsForApps = getSkuDetails(skuDetailsParamsForApps)

        // A null subscription result makes the merged list null even when in-app details exist,
        // which then counts as no products found; a null in-app result leaves the subscription
        // list as it is.
        val skuDetails =
            if (skuDetailsForApps != null) skuDetailsForSubs?.plus(skuDetailsForApps) else skuDetailsForSubs
        _sku.postValue(skuDetails)

        if (skuDetails == null) {
            skuError = "PRODUCTS_NOT_FOUND"
            return
        }
        val activePurchasesSubsResult = billingClient
            .queryPurchases("subs")

        val activePurchasesInAppResult = billingClient
            .queryPurchases("inapp")

        // A null purchase list from either query counts as empty, so one failing query does not
        // stop the other kind from being checked.
        val activePurchases = (activePurchasesSubsResult.purchasesList ?: emptyList())
            .plus(activePurchasesInAppResult.purchasesList ?: emptyList())

        if(activePurchases.isEmpty()) {
            skuError = "PRODUCTS_NOT_FOUND"
            return
        }

        // Restore is reported only when the set of active purchases changed since the last report
        val newHash = activePurchases.joinToString(transform = { it.purchaseToken }).hashCode()

        // The default of -1 is used when nothing is stored yet; with no preferences at all the
        // value is null, which never equals an Int, so a report is always sent.
        val previousHash = sharedPref?.getInt("restore_hash", -1)
        val isEqualHashes = previousHash == newHash
        Log.d(
            "Billing",
            """
                                    previous = ${sharedPref?.getInt("restore_hash", -1)}
                                    current  = $newHash
                                """.trimIndent()
        )
        if (activePurchases.isNotEmpty() && !isEqualHashes) {
            sharedPref?.edit {
                putInt("restore_hash", newHash)
            }
            isRestore = true
            sendPurchaseToken(activePurchases, ValidationType.RESTORE)
        }
    }
}
