package kairos.core.models

/**
 * The app settings the Kairos server answers with; readyTimeout is in seconds.
 */
data class KairosSettingsModel(
    val id: Int,
    val ploutosClientApiSecretKey: String = "",
    val adjustApplicationToken: String?,
    val appsFlyerDevKey: String?,
    val samsApiSecretKey: String?,
    val readyTimeout: Int = 5,
    val products: List<Product> = emptyList(),
    val fonts: ArrayList<CustomFont>?,
    val disabledEvents: ArrayList<String>?,
    val locationServices: Map<String, LocationService> = emptyMap(),
) {
    data class Product(val code: String)

    /**
     * patterns maps a key to a "/regex/flags" pattern whose first group is read from the answer.
     */
    data class LocationService(
        val url: String,
        val headers: Map<String, String> = emptyMap(),
        val patterns: Map<String, String> = emptyMap(),
    )
}
