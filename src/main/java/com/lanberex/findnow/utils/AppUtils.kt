package com.lanberex.findnow.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.DisplayMetrics
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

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

    /**
     * The encrypted API's body cipher (Constants.ENCRYPTION_TYPE), Base64 text. The key is the setting
     * findnow.aes.key: the first commit does not hold it.
     */
    fun encryptToAES(text: String): String =
        Base64.encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP)

    fun decryptFromAES(text: String): String =
        String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))

    private fun aes(mode: Int): Cipher = Cipher.getInstance(Constants.ENCRYPTION_TYPE).apply {
        val key = System.getProperty("findnow.aes.key") ?: throw IllegalStateException("findnow.aes.key is not set")
        init(mode, SecretKeySpec(key.toByteArray(), "AES"))
    }

    private fun telephony(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
