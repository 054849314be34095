/*
 * Holds the purchase form URL; null when the response omits it.
 */
package manager.zotlo.models

data class ZotloFormUrlData(val formUrl: String?)
