package kairos.core.models

data class PageResponse(val data: Data?) {

    data class Data(
        val testPageId: Int? = null,
        val showPage: Boolean? = null,
        val products: ArrayList<PageProduct> = arrayListOf(),
        val onClose: OnCloseProduct? = null,
        val viewData: ViewHistoryResponse? = null,
        val cdnBaseUrl: String? = null,
        val pageBundleData: String? = null,
    ) {
        data class PageProduct(
            val code: String,
            val provider: String,
            val priceText: String?,
            val price: Double?,
        )
    }
}
