/*
 * Translates raw Kairos messages from the shared EventBus into typed PaywallEvent values, then
 * into calls on PaywallListener callbacks. Because this is a Kotlin object, the bus subscription
 * in init is made once, on first access to KairosListener. Each message goes through a match on
 * model.type, a cast of its payload, publish, and then one listener method per event. Unmatched
 * message types are ignored. Payloads are read through unchecked casts, so a payload of the wrong
 * class throws instead of being skipped.
 */
package com.lanberex.findnow.core

import esp.core.ESPNotifier
import kairos.core.models.KairosEvent.*
import kairos.core.models.PaywallActionShowDisabledInfo
import kairos.core.models.PaywallFailureResponse
import kairos.core.models.PaywallNotOpenedInfo
import kairos.core.models.PaywallOpenedInfo
import kairos.core.models.PaywallPurchasingProductInfo
import kairos.core.models.SubscriptionErrorResponse
import kairos.core.models.SubscriptionResponse
import manager.eventbus.EventBus

/**
 * Singleton notifier typed to PaywallListener and PaywallEvent; it overrides publish here and uses
 * the call helper inherited from ESPNotifier.
 */
object KairosListener : ESPNotifier<PaywallListener, PaywallEvent>() {

    // Maps Kairos bus events to paywall events for the registered listeners
    init {
        // Matching compares model.type with each KairosEvent entry's value; the when has no else
        // branch, so unknown types fall through silently.
        EventBus.subscribe { model ->
            when (model.type) {
                KAIROS_READY.value -> publish(PaywallEvent.PaywallReady)
                PAYWALL_PURCHASE_SUCCESS.value -> {
                    // The as cast throws ClassCastException if the payload is not a
                    // SubscriptionResponse; only the subscriptions and products of its result are
                    // forwarded.
                    val response = model.data as SubscriptionResponse
                    publish(PaywallEvent.PurchaseSuccessful(response.result.subscriptions, response.result.products))
                }
                CLOSED.value -> publish(PaywallEvent.PaywallClosed)
                PAYWALL_OPENED.value -> {
                    val info = (model.data as PaywallOpenedInfo)
                    publish(PaywallEvent.PaywallOpen(info.pageId))
                }
                PAYWALL_NOT_OPENED.value -> {
                    val info = (model.data as PaywallNotOpenedInfo)
                    // A null pageId drops the event entirely, so listeners get no onPaywallError
                    // for it.
                    info.pageId?.let {
                        publish(PaywallEvent.PaywallNotOpened(it, info.errorCode, info.reason))
                    }
                }
                PAYWALL_PURCHASE_FAILED.value -> {
                    val response = (model.data as SubscriptionErrorResponse).result
                    // The event takes reason before errorCode, which matches the
                    // onPaywallPurchaseFailed parameter order used in publish.
                    publish(PaywallEvent.PaywallPurchaseFailed(response.productCode, response.reason, response.errorCode, response.isPaymentCancelled))
                }
                PAYWALL_REQUESTED.value -> {
                    publish(PaywallEvent.PaywallRequested)
                }
                PAYWALL_RESPONSE_RECEIVED.value -> {
                    publish(PaywallEvent.PaywallResponseReceived)
                }
                DO_NOT_SHOW.value -> {
                    val info = (model.data as PaywallActionShowDisabledInfo)
                    publish(PaywallEvent.PaywallDoNotShow(info.pageId))
                }
                CONSUME_SUCCESS.value -> {
                    publish(PaywallEvent.PaywallConsumeSuccess)
                }
                CONSUME_FAILURE.value -> {
                    publish(PaywallEvent.PaywallConsumeFailure)
                }
                PAYWALL_RESPONSE_FAILURE.value -> {
                    val response = model.data as PaywallFailureResponse
                    publish(PaywallEvent.PaywallResponseFailure(response.errorCode, response.reason))
                }
                PAYWALL_PURCHASING_PRODUCT.value -> {
                    val info = model.data as PaywallPurchasingProductInfo
                    publish(PaywallEvent.PaywallPurchasingProduct(info.productCode))
                }
                ZOTLO_RESPONSE_FAILED.value -> {
                    // ZOTLO_RESPONSE_FAILED and EXTRA_DATA read the payload as text through
                    // toString rather than a cast, so any payload class is accepted.
                    val errorCode = model.data.toString()
                    publish(PaywallEvent.PaywallZotloResponseError(errorCode))
                }
                EXTRA_DATA.value -> {
                    val extraData = model.data.toString()
                    publish(PaywallEvent.PaywallExtraData(extraData))
                }
            }
        }
    }

    /**
     * Routes each PaywallEvent subtype to exactly one PaywallListener method through call, which
     * hands the lambda a listener; the when is a statement, so an unmatched subtype is not
     * dispatched.
     */
    override fun publish(value: PaywallEvent) {
        when(value) {
            is PaywallEvent.PaywallReady -> call { it.onPaywallReady() }
            is PaywallEvent.PaywallClosed -> call { it.onPaywallClosed() }
            is PaywallEvent.PurchaseSuccessful -> call { it.onPurchaseSuccessful(value.subscriptions, value.products) }
            is PaywallEvent.PaywallOpen -> call { it.onPaywallOpen(value.pageId) }
            is PaywallEvent.PaywallNotOpened -> call { it.onPaywallError(value.pageId, value.errorCode, value.reason) }
            is PaywallEvent.PaywallPurchaseFailed -> call { it.onPaywallPurchaseFailed(value.productCode, value.reason, value.errorCode, value.isPaymentCancelled) }
            is PaywallEvent.PaywallRequested -> call { it.onPaywallRequested() }
            is PaywallEvent.PaywallResponseReceived -> call { it.onPaywallResponseReceived() }
            is PaywallEvent.PaywallDoNotShow -> call { it.onPaywallDoNotShow(value.pageId) }
            is PaywallEvent.PaywallConsumeSuccess -> call { it.onPaywallConsumeSuccess() }
            is PaywallEvent.PaywallConsumeFailure -> call { it.onPaywallConsumeFailure() }
            is PaywallEvent.PaywallResponseFailure -> call { it.onPaywallResponseError(value.errorCode, value.reason) }
            is PaywallEvent.PaywallPurchasingProduct -> call { it.onPurchasingProduct(value.productCode) }
            is PaywallEvent.PaywallZotloResponseError -> call { it.onZotloResponseFailure(value.error) }
            is PaywallEvent.PaywallExtraData -> call { it.onExtraDataReceived(value.extraData) }
        }
    }
}
