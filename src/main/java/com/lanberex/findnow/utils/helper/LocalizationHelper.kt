/*
 * Caches server-supplied localization entries in shared preferences and decides when they must be
 * fetched again. takeAndProcessLocalization is the write path: it records the language version and
 * device language, stores the list as JSON, then rebuilds the global keyword-to-value map in
 * Constants. checkIfNeedLocalizationUpdate reads the stored keys back, and
 * getLocalizationFromCache turns the stored JSON back into a list that convertToLocaliztionMap can
 * load.
 */
package com.lanberex.findnow.utils.helper

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.remote.lcoalizationresponse.LocalizationItem
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper.get
import com.lanberex.findnow.utils.helper.PreferenceHelper.set

class LocalizationHelper(private val pref: SharedPreferences) {

    // An update is needed unless the cached device language and language version are still current
    fun checkIfNeedLocalizationUpdate(): Boolean {

        val oldLanguageVersion =
            pref.get("PREF_KEY_LANG_VERSION", "")
        // The cached version counts as current only when it equals the value under this separate
        // key, which nothing in this class writes.
        val oldLanguageVersionControl = pref.get("PREF_KEY_LAST_LANG_VERSION", "")
        val oldDeviceLanguage =
            pref.get("PREF_KEY_DEVICE_LANG", "")


        Logger.d("oldDeviceLanguage "+oldDeviceLanguage)
        Logger.d("oldLanguageVersion "+oldLanguageVersion)
        Logger.d(" Constants.accountInformation?.languageVersion:: " + Constants.accountInformation?.languageVersion)

        // A language or version that was never saved forces an update.
        if (oldDeviceLanguage.isNullOrEmpty() || oldLanguageVersion.isNullOrEmpty()) {
            Logger.d("oldDeviceLanguage.isNullOrEmpty()  true")
            return true
        }else{
            // Example: stored "en" and "12", last version "12", current language "en" gives false;
            // if the current language is "de", it gives true.
            return if (oldDeviceLanguage == AppUtils.getCurrentLanguage() && oldLanguageVersion== oldLanguageVersionControl ) {
                Logger.d("false ")
                false
            } else {
                Logger.d(" oldDeviceLanguage: " + oldDeviceLanguage +
                        "   " +" (AppUtils.getCurrentLanguage() : "+ AppUtils.getCurrentLanguage()+" " +
                        " oldLanguageVersion:: "+oldLanguageVersion + " Constants.accountInformation?.languageVersion:: "+ Constants.accountInformation?.languageVersion

                )
                true
            }

        }



    }

    fun getLocalizationFromCache() : List<LocalizationItem>?{
        val data : String? = pref.get("PREF_KEY_LOCALIZATION_LIST", "")

        if (!data.isNullOrEmpty()){
            // TypeToken keeps the List element type that erasure would lose, so Gson builds
            // LocalizationItem objects.
            val listType = object : TypeToken<List<LocalizationItem>>() {}.type
            return Gson().fromJson(data,listType)
        }

        // Null means nothing is cached; an empty list saved earlier is stored as "[]" and comes
        // back as an empty list.
        return null
    }

    fun saveLanguageProperties(langugeCode : String){
        // The argument is stored as the language version and is read back by
        // checkIfNeedLocalizationUpdate.
        pref.set("PREF_KEY_LANG_VERSION", langugeCode)
        pref.set("PREF_KEY_DEVICE_LANG", AppUtils.getCurrentLanguage())

    }

    fun convertToLocaliztionMap(localizationList: List<LocalizationItem>){
        // With duplicate keywords the later item wins, e.g. ("a","x") then ("a","y") gives a to y.
        val localizationMap = localizationList.associateBy({it.keyword}, {it.value})
        Constants.localizationMap = localizationMap.toMutableMap()
    }

    fun saveLocalizationToCache(localizationResult : List<LocalizationItem>){
        Logger.d("saveLocalizationToCache"+Gson().toJson(localizationResult, object : TypeToken<List<LocalizationItem>>() {}.type))
        pref.set("PREF_KEY_LOCALIZATION_LIST", Gson().toJson(localizationResult, object : TypeToken<List<LocalizationItem>>() {}.type))
    }

    fun takeAndProcessLocalization(localizationList: List<LocalizationItem>, languageVersion: String?) : Boolean{
        // With a null version neither the version nor the device language is updated, so the next
        // update check still sees the old values.
        languageVersion?.let {
            saveLanguageProperties(it)
        }

        saveLocalizationToCache(localizationList)
        convertToLocaliztionMap(localizationList)
        // Always true, whatever was saved.
        return true
    }
}
