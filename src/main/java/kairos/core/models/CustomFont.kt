package kairos.core.models

/**
 * A font served by the settings; updatedAt orders versions of the same name.
 */
data class CustomFont(
    val name: String,
    val url: String,
    val updatedAt: Long = 0,
)
