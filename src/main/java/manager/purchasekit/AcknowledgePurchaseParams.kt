/*
 * Wraps the purchase token that BillingClient.acknowledgePurchase receives.
 */
package manager.purchasekit

data class AcknowledgePurchaseParams(val purchaseToken: String)
