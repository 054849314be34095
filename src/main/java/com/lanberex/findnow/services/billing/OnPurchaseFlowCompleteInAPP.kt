/*
 * Single-method callback that receives one nullable receipt string.
 */
package com.lanberex.findnow.services.billing

interface OnPurchaseFlowCompleteInAPP {
    fun getPurchaseResultInApp(receipt: String?)
}
