/*
 * Holds one non-null transaction id for a successful purchase.
 */
package manager.zotlo.models

data class ZotloPurchaseSuccessInfo(val transaction_id: String)
