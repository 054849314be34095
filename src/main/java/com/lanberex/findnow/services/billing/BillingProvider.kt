/*
 * Lets a holder expose its single BillingManager to other code.
 */
package com.lanberex.findnow.services.billing

interface BillingProvider {
    fun getBillingManager(): BillingManager
}
