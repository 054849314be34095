package kairos.core.models

data class PageResponse(val data: Data?) {

    data class Data(
        val testPageId: Int?,
        val showPage: Boolean?,
        val products: ArrayList<PageProduct> = arrayListOf(),
        val onClose: OnCloseProduct?,
        val viewData: ViewHistoryResponse?,
        val cdnBaseUrl: String?,
        val pageBundleData: String?,
    ) {
        data class PageProduct(
            val code: String,
            val provider: String,
            val priceText: String?,
            val price: Double?,
        )
    }
}
