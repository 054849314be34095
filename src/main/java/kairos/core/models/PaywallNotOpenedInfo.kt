package kairos.core.models

data class PaywallNotOpenedInfo(val pageId: Int?, val errorCode: String?, val reason: String?)
