/*
 * Builds a Paywall from the shared PaywallClient and a new TrackingService that wraps the
 * attribution callback.
 */
package com.lanberex.findnow.core

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaywallFactory @Inject constructor(private val paywallClient: PaywallClient) {

    fun create(onAttributionReady: () -> Unit): Paywall =
        Paywall(paywallClient, TrackingService(onAttributionReady))

}
