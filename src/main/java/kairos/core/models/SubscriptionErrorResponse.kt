/*
 * Pairs a validation type with the details of a failed purchase.
 */
package kairos.core.models

import manager.purchasekit.ValidationType

data class SubscriptionErrorResponse(
    val type: ValidationType,
    val result: KairosPurchaseFailedInfo
)
