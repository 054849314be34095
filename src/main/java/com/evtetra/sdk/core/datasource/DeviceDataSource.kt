package com.evtetra.sdk.core.datasource

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * SIM / network identity of the device: the operator code "28601" splits into MCC 286 and MNC 01.
 */
internal class DeviceDataSource(private val context: Context) {

    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private fun operator(): String =
        telephonyManager?.let { it.simOperator?.takeIf { op -> op.length > 3 } ?: it.networkOperator }.orEmpty()

    fun getMCC(): String? = operator().takeIf { it.length > 3 }?.substring(0, 3)

    fun getMNC(): String? = operator().takeIf { it.length > 3 }?.substring(3)

    fun getCountryCode(): String {
        val iso = telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }
            ?: telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country
        return iso.uppercase(Locale.ENGLISH)
    }

    fun getLanguage(): String = Locale.getDefault().language
}
