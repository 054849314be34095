/*
 * BillingManager passes purchase JSON, cached price, currency and the sku here.
 */
package com.lanberex.findnow.services.billing

interface OnPurchaseFlowComplete {
    fun getPurchaseResult(receipt: String?, priceMicros: Long?, currency: String?, orderId: String)
}
