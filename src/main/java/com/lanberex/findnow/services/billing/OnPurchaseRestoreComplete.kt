/*
 * Receives the restore outcome: the newest purchase's JSON, or an empty string.
 */
package com.lanberex.findnow.services.billing

interface OnPurchaseRestoreComplete {
    fun getPurchaseRestoreResult(receipt: String?)
}
