package manager.zotlo.models

/**
 * The customer a Zotlo payment form is made for.
 */
data class ZotloUserProperties(
    val uuid: String,
    val country: String,
    val phoneNumber: String?,
    val sdkName: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
)
