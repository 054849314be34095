package manager.purchasekit

/**
 * A store purchase; originalJson is the store's own record of it.
 */
data class Purchase(
    val orderId: String?,
    val skus: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val originalJson: String,
    val accountIdentifiers: AccountIdentifiers?,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)
}
