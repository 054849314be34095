package kairos.core.models

data class PaywallOpenedInfo(val pageId: Int)
