package kairos.core.models

data class PaywallFailureResponse(val errorCode: String?, val reason: String?)
