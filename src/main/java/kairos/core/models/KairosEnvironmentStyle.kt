package kairos.core.models

/**
 * value is the environment prop the React page reads.
 */
enum class KairosEnvironmentStyle(val value: Int) {
    LIGHT(0),
    DARK(1),
    AUTO(2),
}
