/*
 * Declares paywall, purchase, consume and attribution-response callbacks, each with an empty
 * default body so an implementer overrides only the ones it needs. When an implementer is observed
 * by a lifecycle, ON_CREATE adds it to KairosListener and ON_DESTROY removes it, so the
 * registration follows the owner's lifecycle.
 */
package com.lanberex.findnow.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.teldetro.ploutos.model.ProductItem
import com.teldetro.ploutos.model.PurchaseSubscriptionItem
import esp.core.ESPListener

interface PaywallListener : ESPListener {

    fun onPaywallClosed() {}

    fun onPurchasingProduct(productCode: String?) {}

    fun onPaywallDoNotShow(pageId: Int?) {}

    fun onPaywallPurchaseFailed(
        productCode: String?,
        reason: String?,
        errorCode: String?,
        isPaymentCancelled: Boolean?
    ) {}

    fun onPurchaseSuccessful(
        subscriptions: List<PurchaseSubscriptionItem>,
        products: List<ProductItem>
    ) {}

    fun onPaywallRequested() {}

    fun onPaywallResponseReceived() {}

    fun onPaywallOpen(pageId: Int) {}

    fun onPaywallError(pageId: Int, errorCode: String?, reason: String?) {}

    fun onPaywallResponseError(errorCode: String?, reason: String?) {}

    fun onPaywallConsumeSuccess() {}

    fun onPaywallConsumeFailure() {}

    fun onPaywallReady() {}

    fun onExtraDataReceived(extraData: String?) {}

    fun onZotloResponseFailure(error: String?) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerPaywallListener() {
        KairosListener.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unRegisterPaywallListener() {
        // Undoes the ON_CREATE step, removing the same instance that registerPaywallListener
        // added.
        KairosListener.removeListener(this)
    }
}
