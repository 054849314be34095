package kairos.core.models

/**
 * Marks a close request made by the client app rather than by the page.
 */
enum class CustomEventData {
    TRIGGERED_BY_CLIENT,
}
