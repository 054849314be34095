package kairos.core.models

enum class PageProductProvider(val productType: String) {
    GIAP("giap"),
    ZOTLO("zotlo"),
}
