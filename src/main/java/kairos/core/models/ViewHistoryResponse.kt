/*
 * Holds a nullable test id, a nullable timestamp defaulting to 0 and a nullable Boolean count
 * defaulting to true.
 */
package kairos.core.models

data class ViewHistoryResponse(
    val testId: Int? = null,
    val timestamp: Long? = 0,
    val count:Boolean?=true
)
