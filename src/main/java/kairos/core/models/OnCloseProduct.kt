package kairos.core.models

/**
 * The page to request when the shown page closes: makeRequest true asks for action.
 */
data class OnCloseProduct(
    val makeRequest: Boolean?,
    val action: String?,
)
