package hera.utils

/**
 * The mediation a Hera config names; value is the config's provider string.
 */
enum class HeraProvider(val value: String) {
    ADMOB("admob"),
    ADMOST("admost"),
    IRONSOURCE("ironsource"),
    NONE("none");

    companion object {
        fun of(value: String?): HeraProvider =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NONE
    }
}
