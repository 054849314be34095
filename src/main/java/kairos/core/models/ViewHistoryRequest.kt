/*
 * Mutable timestamp and count; the timestamp is nullable, and both default to 0.
 */
package kairos.core.models

data class ViewHistoryRequest(
    var timestamp: Long? = 0,
    var count:Int=0
)
