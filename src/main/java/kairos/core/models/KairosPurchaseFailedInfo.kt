package kairos.core.models

data class KairosPurchaseFailedInfo(
    val productCode: String?,
    val reason: String?,
    val errorCode: String?,
    val isPaymentCancelled: Boolean?,
)
