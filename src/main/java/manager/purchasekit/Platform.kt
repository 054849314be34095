package manager.purchasekit

enum class Platform {
    GOOGLE,
    HUAWEI,
}
