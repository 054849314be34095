/*
 * Gathers device and locale facts and keeps app settings in AresXDataStore under fixed string
 * keys. Reads are synchronous getSyncData calls that return a default when a key is missing.
 * Writes are split: some use putSyncData and others the suspending putData, so those setters need
 * a coroutine. Several getters prefer values from AresXConfigObject.configData and fall back to
 * system sources when configData or the field is null.
 */
package com.teldetro.aresx.core.helper

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.extensions.mobileCountryCode

import java.security.SecureRandom
import java.util.Locale
import java.util.TimeZone

class AresXUtils(
    private val context: Context,
    private val aresXDataStore: AresXDataStore
) {


    /**
     * Returns ANDROID_ID from secure settings; this can be null, and storeDeviceUDID then stores
     * nothing.
     */
    fun generateDeviceID(): String? = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )

    /**
     * With a null or empty argument, it stores the generated ID in the data store and on
     * configData (when present), then returns the argument itself, not the ID. With any other
     * argument, it stores that value and returns Unit. Use readDeviceUDID to get the stored ID.
     */
    fun storeDeviceUDID(deviceUdid: String? = null): Any? {
        if (deviceUdid.isNullOrEmpty()) {
            generateDeviceID()?.let {
                aresXDataStore.putSyncData("deviceUdID", it)
                AresXConfigObject.configData?.deviceId =
                    it
            }
            return deviceUdid
        }
        aresXDataStore.putSyncData("deviceUdID", deviceUdid)
        return Unit
    }

    /**
     * Java's Locale still reports the legacy codes iw (Hebrew) and in (Indonesian); these map to
     * their current ISO 639 codes, and every other language passes through unchanged.
     */
    fun getDeviceLanguage(): String =
        Locale.getDefault().language.run {
            when (this) {
                "iw" -> {
                    "he"
                }

                "in" -> {
                    "id"
                }

                else -> this
            }
        }


    fun readDeviceUDID(): String = aresXDataStore.getSyncData("deviceUdID", "")

    private fun getDeviceSecret(): String = aresXDataStore.getSyncData("secret", "")

    /**
     * Creates the secret lazily. When nothing is stored, it builds 12 characters, each chosen by
     * SecureRandom.nextInt(62) from the 62 letters and digits, then persists and returns them.
     * Later calls return the stored value.
     */
    fun secret(): String {
        var secret = getDeviceSecret()
        if (secret.isEmpty()) {
            val secretGenerator = SecureRandom()
            val builder = StringBuilder(12)
            for (i in 0 until 12) {
                builder.append(
                    "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[secretGenerator.nextInt(62)]
                )
            }
            aresXDataStore.putSyncData("secret", builder.toString())
            secret = builder.toString()
        }
        return secret
    }


    fun storeIsFirst(isFirst: Boolean) {
        aresXDataStore.putSyncData("isFirst", isFirst)
    }

    /**
     * Defaults to true, so a fresh install reads as a first run until storeIsFirst(false) is
     * written.
     */
    fun readIsFirst(): Boolean {
        return aresXDataStore.getSyncData("isFirst", true)
    }

    fun mobileCountryCode(): String = context.mobileCountryCode()

    /**
     * networkOperator is the MCC followed by the MNC, and the part after the first three
     * characters is the MNC; for example, "310260" yields "260". Returns an empty string when the
     * operator string has three or fewer characters.
     */
    fun mobileNetworkCode(): String {
        var netWorkCode = ""
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (telephonyManager.networkOperator.length > 3) {
            netWorkCode = telephonyManager.networkOperator.substring(3)
        }
        return netWorkCode
    }

    fun getLangFileLastUpdate(): String {
        return aresXDataStore.getSyncData("langFileLastUpdate", "2016-01-04 14:53:19")
    }

    fun storeInitResponseAsString(jsonStr: String?) {
        aresXDataStore.putSyncData("initResponseString", jsonStr)
    }

    fun readInitResponse(): String {
        return aresXDataStore.getSyncData("initResponseString", "")
    }

    fun storeIsPremium(isPremium: Int) {
        aresXDataStore.putSyncData("isPremium", isPremium)
    }

    fun readIsPremium(): Int {
        return aresXDataStore.getSyncData("isPremium", 0)
    }

    /**
     * Uses the suspending putData, unlike most setters here; the value is read back synchronously
     * by getLangFileLastUpdate.
     */
    suspend fun storeLangFileLastUpdate(date: String) {
        aresXDataStore.putData("langFileLastUpdate", date)
    }

    suspend fun storeUserToken(apiToken: String) {
        aresXDataStore.putData("userToken", apiToken)
    }

    private fun readUserToken(): String {
        return aresXDataStore.getSyncData("userToken", "")
    }

    fun storeDevTokenFromInit(token: String) {
        aresXDataStore.putSyncData("devTokenFromInit", token)
    }

    fun readDevTokenFromInit(): String {

        return aresXDataStore.getSyncData("devTokenFromInit", "")
    }

    suspend fun storeLinkIdFromInit(linkId: String) {
        aresXDataStore.putData("linkIdFromInit", linkId)
    }

    fun readStoreLinkFromInit(): String {
        return aresXDataStore.getSyncData("linkIdFromInit", "")
    }

    fun readAppEventTypeForGoogle(): String {
        return aresXDataStore.getSyncData("appEventTypeForGoogle", "first_open")
    }

    /**
     * Prefers configData.appVersion; when configData or that field is null, it reads versionName
     * from this app's own package info.
     */
    fun getAppVersion(): String = with(AresXConfigObject) {
        configData?.appVersion
            ?: context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }


    /**
     * Uses the configured region first and otherwise the mobileCountryCode extension.
     */
    fun getDeviceRegion(): String = with(AresXConfigObject) {
        configData?.deviceRegion
            ?: context.mobileCountryCode()
    }

    /**
     * Reports the numeric API level, for example "34", not the release name.
     */
    fun getOsVersion(): String = Build.VERSION.SDK_INT.toString()

    fun storeGoogleDeeplinkResponse(deepLinkResponse: String) {
        aresXDataStore.putSyncData("googleDeeplinkResponse", deepLinkResponse)
    }

    fun readGoogleDeeplinkResponse(): String {
        return aresXDataStore.getSyncData("googleDeeplinkResponse", "")
    }


    fun storeFaceBookDeeplink(link: String) {
        aresXDataStore.putSyncData("facebookDeeplink", link)
    }

    fun readFacebookDeeplink(): String {
        return aresXDataStore.getSyncData("facebookDeeplink", "")
    }

    fun getTimeZone(): String {
        return TimeZone.getDefault().id
    }

    /**
     * Defaults to the current locale's raw language code, without the iw/in mapping that
     * getDeviceLanguage applies; only code in this module can set it.
     */
    var language: String
        get() = aresXDataStore.getSyncData("language",Locale.getDefault().language)
        internal set(language) {
            aresXDataStore.putSyncData("language",language)
        }

    fun getServiceSecureCode(): String? = AresXConfigObject.configData?.serviceSecureCode

    fun readPayWallOpenCount(): Int = aresXDataStore.getSyncData("landingCount", 0)

    suspend fun storeReferralsChannel(channel: String) {
        aresXDataStore.putData("referrals_channel", channel)
    }

    /**
     * Returns DEFAULT until storeReferralsChannel writes a value.
     */
    fun readReferralsChannel(): String {
        return aresXDataStore.getSyncData("referrals_channel", "DEFAULT")
    }

    suspend fun storeShowRateUs(isShow: Boolean) {
        aresXDataStore.putData("show_rate_us", isShow)
    }

    /**
     * Prefixes the stored user token with the bearer scheme; before storeUserToken runs, nothing
     * follows the prefix and space.
     */
    fun readTokenHeader(): String {
        return "Bearer ${readUserToken()}"
    }

    /**
     * Wraps the map in a new HashMap, so the store receives its own copy rather than the caller's
     * map.
     */
    suspend fun storeStaticKeys(staticKeys: Map<String, String>) {
        aresXDataStore.storeStaticKey(HashMap(staticKeys))
    }

    /**
     * Non-suspending counterpart of storeStaticKeys, usable outside a coroutine.
     */
    fun storeStaticKeysSync(updatedStaticKeys: Map<String, String>) {
        aresXDataStore.storeStaticKeysSync(HashMap(updatedStaticKeys))
    }
}
