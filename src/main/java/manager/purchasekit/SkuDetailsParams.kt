package manager.purchasekit

/**
 * type is BillingClient.SkuType.SUBS or INAPP.
 */
data class SkuDetailsParams(val skuList: List<String>, val type: String)
