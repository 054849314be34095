/*
 * Compares the device locale with the cached language. When they differ, it calls
 * StaticKeysUseCase for the new locale and flags the cache if the result is true. The cached
 * language is updated in either case.
 */
package com.lanberex.findnow.helper

import android.util.Log

import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.utils.DeviceUtils
import com.teldetro.aresx.core.base.data
import com.teldetro.aresx.network.domain.StaticKeysUseCase

import javax.inject.Inject

class LanguageHelper @Inject constructor(
    val staticKeysUseCase: StaticKeysUseCase,
    val cache: Cache,
    val deviceUtils: DeviceUtils
) {

    suspend inline fun checkLanguageChange() {
        Log.e("deviceUtils.local", deviceUtils.local)
        Log.e("cache.language", cache.language)
        // Same locale: nothing is fetched, and the assignment rewrites the same value.
        if (cache.language == deviceUtils.local) {
            cache.language = deviceUtils.local
            return
        }
        // A null or false result leaves the flag unset, yet the cached language still advances
        // below, so the next call with the same locale skips the fetch.
        if (staticKeysUseCase.invoke(deviceUtils.local).data == true) {
            Log.e("STATIC KEYS UPDATE", "@@@")
            cache.setIsLanguageChanged(true)
        }

        cache.language = deviceUtils.local
    }

}
