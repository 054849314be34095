package manager.purchasekit

data class BillingResult(val responseCode: Int, val debugMessage: String = "")
