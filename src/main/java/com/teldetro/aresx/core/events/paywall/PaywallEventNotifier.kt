/*
 * Turns each paywall event into the matching callback on registered PaywallListener objects. The
 * only member, publish, switches on the event's subtype, takes that subtype's fields and passes a
 * lambda to the inherited call method. Each lambda invokes one listener method on its receiver, so
 * which listeners run and in what order is left to ESPNotifier.
 */
package com.teldetro.aresx.core.events.paywall

import com.teldetro.aresx.plugins.paywall.PaywallListener
import esp.core.ESPNotifier

/**
 *  Observer class which pushes changes to registered [PaywallListener]s
 */
internal object PaywallEventNotifier: ESPNotifier<PaywallListener, PaywallEvent>() {

    override fun publish(value: PaywallEvent) {
        // Branches are matched by type; if an event matches none of them, no callback is made.
        when (value) {
            is PaywallEvent.PaywallReady -> {
                call(onEvent = { onPaywallReady() })
            }

            is PaywallEvent.PaywallClosed -> {
                call(onEvent = { onPaywallClosed() })
            }

            is PaywallEvent.PurchaseSuccessful -> {
                call(onEvent = { onPurchaseSuccessful(value.subscriptions, value.products) })
            }

            is PaywallEvent.PaywallOpen -> {
                call(onEvent = { onPaywallOpen(value.pageId) })
            }

            is PaywallEvent.PaywallNotOpened -> {
                // A paywall that failed to open is reported through onPaywallError, with pageId
                // first, then errorCode, then reason.
                call(onEvent = { onPaywallError(value.pageId, value.errorCode, value.reason) })
            }

            is PaywallEvent.PaywallPurchaseFailed -> {
                call(onEvent = {
                    onPaywallPurchaseFailed(
                        value.productCode,
                        value.reason,
                        value.errorCode,
                        value.isPaymentCancelled
                    )
                })
            }

            is PaywallEvent.PaywallRequested -> {
                call(onEvent = { onPaywallRequested() })

            }

            is PaywallEvent.PaywallResponseReceived -> {
                call(onEvent = { onPaywallResponseReceived() })
            }

            is PaywallEvent.PaywallDoNotShow -> {
                call(onEvent = { onPaywallDoNotShow(value.pageId) })
            }

            is PaywallEvent.PaywallConsumeSuccess -> {
                call(onEvent = { onPaywallConsumeSuccess() })
            }

            is PaywallEvent.PaywallConsumeFailure -> {
                call(onEvent = { onPaywallConsumeFailure() })
            }

            is PaywallEvent.PaywallResponseFailure -> {
                // A failed paywall response carries no pageId, so only errorCode and then reason
                // are passed.
                call(onEvent = { onPaywallResponseError(value.errorCode, value.reason) })
            }

            is PaywallEvent.PaywallPurchasingProduct -> {
                call(onEvent = { onPurchasingProduct(value.productCode) })
            }

            is PaywallEvent.PaywallZotloResponseError -> {
                call(onEvent = { onZotloResponseFailure(value.error) })
            }

            is PaywallEvent.PaywallExtraData -> {
                call(onEvent = { onExtraDataReceived(value.extraData) })
            }
        }
    }
}
