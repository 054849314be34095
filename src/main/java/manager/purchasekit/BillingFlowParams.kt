/*
 * Pairs the SkuDetails passed to launchBillingFlow with optional upgrade details: the old SKU, its
 * purchase token and a proration mode.
 */
package manager.purchasekit

data class BillingFlowParams(
    val skuDetails: SkuDetails,
    val upgradeParam: UpgradeParam? = null
) {
    data class UpgradeParam(
        val oldSku: String,
        val purchaseTokenOfOriginalSubscription: String,
        val prorationMode: Int
    )

}
