// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served: a validated subscription.
package com.teldetro.ploutos.model

data class PurchaseSubscriptionItem(
    val productId: String?,
    val inPremiumPeriod: Int?,
    val expiresDateTime: String?,
)
