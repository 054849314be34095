/*
 * Defines the closed set of paywall event types, each an ESPEvent. Payload-free signals are
 * singleton objects, while events that carry a page id, product code, purchase lists or error
 * details are data classes with value equality.
 */
package com.teldetro.aresx.core.events.paywall

import com.teldetro.aresx.thirdParty.ProductItem
import com.teldetro.aresx.thirdParty.PurchaseSubscriptionItem
import esp.core.ESPEvent

/**
 * Being sealed, a `when` over PaywallEvent can be exhaustive without `else`, so adding a subtype
 * makes such `when` expressions fail to compile until handled.
 */
sealed class PaywallEvent : ESPEvent {
    object PaywallReady : PaywallEvent()
    object PaywallClosed : PaywallEvent()
    data class PaywallOpen(val pageId: Int) : PaywallEvent()
    data class PaywallNotOpened(val pageId: Int, val errorCode: String?, val reason: String?) :
        PaywallEvent()

    data class PurchaseSuccessful(
        val subscriptions: List<PurchaseSubscriptionItem>,
        val products: List<ProductItem>
    ) :
        PaywallEvent()

    data class PaywallPurchaseFailed(
        val productCode: String?,
        val reason: String?,
        val errorCode: String?,
        val isPaymentCancelled: Boolean?
    ) : PaywallEvent()

    object PaywallRequested : PaywallEvent()
    object PaywallResponseReceived : PaywallEvent()
    object PaywallConsumeSuccess : PaywallEvent()
    object PaywallConsumeFailure : PaywallEvent()

    /**
     * Unlike PaywallOpen, pageId may be null here.
     */
    data class PaywallDoNotShow(val pageId: Int?) : PaywallEvent()

    data class PaywallResponseFailure(val errorCode: String?, val reason: String?) : PaywallEvent()
    data class PaywallPurchasingProduct(val productCode: String) : PaywallEvent()
    data class PaywallZotloResponseError(val error: String?) : PaywallEvent()
    data class PaywallExtraData(val extraData: String?) : PaywallEvent()
}
