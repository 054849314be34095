// Stand-in for the Ploutos receipt-validation SDK (com.teldetro.ploutos), which is not served: a validation answer.
package com.teldetro.ploutos.model

data class VerifyReceiptResponse(val data: Data?) {
    data class Data(
        val subscriptions: ArrayList<PurchaseSubscriptionItem>?,
        val products: ArrayList<ProductItem>?,
    )
}
