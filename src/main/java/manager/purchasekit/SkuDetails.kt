package manager.purchasekit

/**
 * A store product; priceAmountMicros is the price in millionths of the currency unit.
 */
data class SkuDetails(
    val sku: String,
    val type: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val subscriptionPeriod: String,
    val originalJson: String,
)
