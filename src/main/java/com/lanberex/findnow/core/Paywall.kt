/*
 * Adapts the injected client and tracking service to the PayWall interface, returning each one
 * unchanged from its provider method.
 */
package com.lanberex.findnow.core

import com.teldetro.aresx.core.paywall.PayWall

class Paywall(
    private val paywallClient: PaywallClient,
    private val trackingService: TrackingService
) : PayWall {
    override fun provideClient(): PayWall.Client = paywallClient

    override fun provideTrackingService(): PayWall.TrackingService = trackingService
}
