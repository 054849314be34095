package com.lanberex.findnow.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.teldetro.ploutos.model.ProductItem
import com.teldetro.ploutos.model.PurchaseSubscriptionItem
import esp.core.ESPListener

/**
 * Every ESPListener callback gets an empty body, so implementers override only the events they
 * handle.
 */
interface PaywallListener : ESPListener {

    override fun onPaywallClosed() {}

    override fun onPurchasingProduct(productCode: String?) {}

    override fun onPaywallDoNotShow(pageId: Int?) {}

    override fun onPaywallPurchaseFailed(
        productCode: String?,
        reason: String?,
        errorCode: String?,
        isPaymentCancelled: Boolean?
    ) {}

    override fun onPurchaseSuccessful(
        subscriptions: MutableList<PurchaseSubscriptionItem>,
        products: MutableList<ProductItem>
    ) {}

    override fun onPaywallRequested() {}

    override fun onPaywallResponseReceived() {}

    override fun onPaywallOpen(pageId: Int) {}

    override fun onPaywallError(pageId: Int, errorCode: String?, reason: String?) {}

    override fun onPaywallResponseError(errorCode: String?, reason: String?) {}

    override fun onPaywallConsumeSuccess() {}

    override fun onPaywallConsumeFailure() {}

    override fun onPaywallReady() {}

    override fun onExtraDataReceived(extraData: String?) {}

    override fun onZotloResponseFailure(error: String?) {}

    /**
     * Runs only once this object is added as an observer to a Lifecycle. Registration at ON_CREATE
     * pairs with removal at ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerPaywallListener() {
        KairosListener.addListener(this)
    }

    /**
     * Removing at ON_DESTROY keeps paywall callbacks from reaching a destroyed owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unRegisterPaywallListener() {
        KairosListener.removeListener(this)
    }
}
