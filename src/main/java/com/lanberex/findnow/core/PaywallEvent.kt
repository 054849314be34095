/*
 * Defines the closed set of paywall lifecycle events as ESPEvents: readiness, request and
 * response, opening and closing, purchases and consumption. Steps without a payload are singleton
 * objects, and outcomes that carry page ids, product codes or error details are data classes, so a
 * when over PaywallEvent must handle every case.
 */
package com.lanberex.findnow.core

import com.teldetro.ploutos.model.ProductItem
import com.teldetro.ploutos.model.PurchaseSubscriptionItem

import esp.core.ESPEvent

sealed class PaywallEvent : ESPEvent {
    object PaywallReady : PaywallEvent()

    object PaywallRequested : PaywallEvent()

    object PaywallResponseReceived : PaywallEvent()

    data class PaywallNotOpened(val pageId: Int, val errorCode: String?, val reason: String?) :
        PaywallEvent()

    data class PaywallDoNotShow(val pageId: Int?) : PaywallEvent()

    object PaywallConsumeSuccess : PaywallEvent()

    object PaywallConsumeFailure : PaywallEvent()

    data class PaywallZotloResponseError(val error: String?) : PaywallEvent()

    data class PaywallResponseFailure(val errorCode: String?, val reason: String?) :
        PaywallEvent()

    data class PaywallOpen(val pageId: Int) : PaywallEvent()

    object PaywallClosed : PaywallEvent()

    /**
     * isPaymentCancelled is a nullable Boolean, so it can be true, false or unknown.
     */
    data class PaywallPurchaseFailed(
        val productCode: String?,
        val reason: String?,
        val errorCode: String?,
        val isPaymentCancelled: Boolean?
    ) : PaywallEvent()

    data class PaywallPurchasingProduct(val productCode: String) : PaywallEvent()

    data class PurchaseSuccessful(
        val subscriptions: List<PurchaseSubscriptionItem>,
        val products: List<ProductItem>
    ) : PaywallEvent()

    data class PaywallExtraData(val extraData: String?) : PaywallEvent()
}
