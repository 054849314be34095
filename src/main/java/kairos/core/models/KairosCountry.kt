package kairos.core.models

import java.util.Locale

/**
 * Countries by English name; a name that is not one, e.g. a code already, is passed through.
 */
object KairosCountry {

    fun getCountryCodeByName(name: String): String =
        Locale.getISOCountries()
            .firstOrNull { Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(name, ignoreCase = true) }
            ?: name
}
