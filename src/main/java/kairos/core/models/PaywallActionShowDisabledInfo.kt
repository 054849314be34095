package kairos.core.models

data class PaywallActionShowDisabledInfo(val pageId: Int?)
