package manager.zotlo.models

enum class ZotloEnvironment {
    SANDBOX,
    PRODUCTION,
}
