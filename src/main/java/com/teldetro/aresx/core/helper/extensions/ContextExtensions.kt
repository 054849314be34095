package com.teldetro.aresx.core.helper.extensions

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Upper-case ISO country of the SIM, else of the network, else of the device locale.
 */
fun Context.mobileCountryCode(): String {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val country = telephonyManager?.simCountryIso?.takeIf { it.isNotBlank() }
        ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotBlank() }
        ?: Locale.getDefault().country
    return country.uppercase(Locale.ROOT)
}
