package manager.purchasekit

enum class ValidationType {
    PURCHASE,
    RESTORE,
}
