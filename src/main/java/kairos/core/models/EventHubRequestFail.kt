package kairos.core.models

data class EventHubRequestFail(
    val description: String?,
    val code: String?,
    val action: String?,
)
