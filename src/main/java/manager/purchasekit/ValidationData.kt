package manager.purchasekit

/**
 * token is the Base64 of the purchases' JSON sent for validation.
 */
data class ValidationData(val type: ValidationType, val token: String)
