/*
 * Listener for paywall and purchase events from PaywallEventNotifier, extending ESPListener. Every
 * callback has an empty default body, so an implementer overrides only the events it needs. The
 * two annotated methods add this listener to PaywallEventNotifier at ON_CREATE and remove it at
 * ON_DESTROY of an observed Lifecycle, so the listener is registered only while that owner is
 * alive.
 */
package com.teldetro.aresx.plugins.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.teldetro.aresx.core.events.paywall.PaywallEventNotifier
import com.teldetro.aresx.thirdParty.ProductItem
import com.teldetro.aresx.thirdParty.PurchaseSubscriptionItem
import esp.core.ESPListener

interface PaywallListener : ESPListener {
    fun onPaywallRequested() {}
    fun onPaywallReady() {}
    fun onPurchaseSuccessful(
        subscriptions: List<PurchaseSubscriptionItem>,
        products: List<ProductItem>
    ) {}

    fun onExtraDataReceived(extraData: String?) {}
    fun onPurchasingProduct(productCode: String?) {}
    fun onPaywallOpen(pageId: Int) {}
    fun onPaywallError(pageId: Int, errorCode: String?, reason: String?) {}
    fun onPaywallDoNotShow(pageId: Int?) {}
    fun onPaywallClosed() {}
    fun onPaywallResponseReceived() {}
    fun onZotloResponseFailure(error: String?) {}
    fun onPaywallResponseError(errorCode: String?, reason: String?) {}
    fun onPaywallPurchaseFailed(
        productCode: String?,
        reason: String?,
        errorCode: String?,
        isPaymentCancelled: Boolean?
    ) {
    }

    fun onPaywallConsumeSuccess() {}
    fun onPaywallConsumeFailure() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerPaywallListener() {
        PaywallEventNotifier.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unRegisterPaywallListener() {
        PaywallEventNotifier.removeListener(this)
    }
}
