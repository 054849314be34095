/*
 * Gives implementers read access to the shared, nullable paywall client held in AresXConfigObject.
 */
package com.teldetro.aresx.plugins.paywall

import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.core.paywall.PayWall

interface PaywallShowing {
    val payWallClient: PayWall.Client?
        get() = AresXConfigObject.payWallClient
}
