package com.lanberex.findnow.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Device, locale and timing helpers shared by the screens and the data layer.
 */
object AppUtils {

    private var isPop = false

    val currentLanguage: String
        @JvmName("currentLanguageValue") get() = getCurrentLanguage()

    val countryCode: String
        @JvmName("countryCodeValue") get() = getCountryCode()

    /**
     * The language of the default locale, such as "en".
     */
    fun getCurrentLanguage(): String = Locale.getDefault().language

    /**
     * The region of the default locale, such as "US".
     */
    fun getCountryCode(): String = Locale.getDefault().country

    /**
     * True once interval units have passed since lastTime (epoch milliseconds).
     */
    fun calculatePassedTime(lastTime: Long, unit: TimeUnit, interval: Int): Boolean =
        System.currentTimeMillis() - lastTime >= unit.toMillis(interval.toLong())

    /**
     * The screen's width and height in pixels.
     */
    fun calculateRealSizeFor(activity: Activity): IntArray {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun getCarrierName(context: Context): String = telephony(context)?.networkOperatorName.orEmpty()

    fun getCountryIsoCode(context: Context): String = telephony(context)?.simCountryIso.orEmpty()

    /**
     * The network code (MNC): the operator id without its three-digit country code.
     */
    fun getCarrierNetworkCode(context: Context): String {
        val operator = telephony(context)?.networkOperator.orEmpty()
        return if (operator.length > 3) operator.substring(3) else ""
    }

    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Marks that the app is being sent back to its first screen.
     */
    fun setIsPop(pop: Boolean) {
        isPop = pop
    }

    fun isPop(): Boolean = isPop

    private fun telephony(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
