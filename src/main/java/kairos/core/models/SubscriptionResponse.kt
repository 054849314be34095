/*
 * Pairs a validation type with the subscription and product lists of a SubscriptionDetail.
 */
package kairos.core.models

import manager.purchasekit.ValidationType

data class SubscriptionResponse(
    val type: ValidationType,
    val result: SubscriptionDetail,
)
