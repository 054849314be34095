package manager.attributionagent.model

enum class Platform {
    GOOGLE,
    HUAWEI,
}
