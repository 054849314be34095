/*
 * Failure details: an optional numeric code and an optional message.
 */
package manager.zotlo.models

data class ZotloPurchaseFailed(val errorCode: Int?, val errorMessage: String?)
