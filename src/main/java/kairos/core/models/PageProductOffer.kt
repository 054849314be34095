package kairos.core.models

data class PageProductOffer(
    val priceText: String?,
    val price: String?,
    val period: String?,
)
