package kairos.core.models

/**
 * The page, product and failure an event hub event reports.
 */
data class EventHubRequest(
    val testPageId: Int?,
    val product: PageResponse.Data.PageProduct?,
    val error: EventHubRequestFail? = null,
)
