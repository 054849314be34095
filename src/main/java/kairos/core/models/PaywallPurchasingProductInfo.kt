package kairos.core.models

data class PaywallPurchasingProductInfo(val productCode: String)
