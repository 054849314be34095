package kairos.core.models

data class PaywallClosedInfo(val pageId: Int)
