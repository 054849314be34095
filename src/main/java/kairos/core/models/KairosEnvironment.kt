package kairos.core.models

enum class KairosEnvironment {
    SANDBOX,
    PRODUCTION,
}
