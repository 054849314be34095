package kairos.core.models

import java.util.Locale

/**
 * Languages by English name; a name that is not one, e.g. a code already, is passed through.
 */
object KairosLanguage {

    fun getLanguageCodeByName(name: String): String =
        Locale.getAvailableLocales()
            .firstOrNull { it.getDisplayLanguage(Locale.ENGLISH).equals(name, ignoreCase = true) }
            ?.language
            ?: name
}
