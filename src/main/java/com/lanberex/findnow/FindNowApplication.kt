package com.lanberex.findnow

import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.EvteTraOptions
import com.lanberex.findnow.helper.FindNowConstants
import com.teldetro.aresx.AresXApplication
import com.teldetro.aresx.core.helper.config.AresXConfigData
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(AresXApplication::class)
class FindNowApplication : Hilt_FindNowApplication() {

    @Inject
    lateinit var aresXDataStore: AresXDataStore

    /**
     * The config is set before super.onCreate(), because AresXApplication reads it there to start
     * the ads; the base API URL can be pointed elsewhere with the system property aresx.api.base_url.
     */
    override fun onCreate() {
        // Firebase starts from its init provider on a device; remote config is read from the first screen on.
        FirebaseApp.initializeApp(this)
        FindNowConstants.mRemoteConfig = FirebaseRemoteConfig.getInstance()
        AresXConfigObject.configData = AresXConfigData(
            baseApiUrl = System.getProperty("aresx.api.base_url") ?: BuildConfig.ARESX_BASE_URL,
            deviceId = null,
            isFastSplash = false,
            serviceSecureCode = BuildConfig.SERVICE_SECURE_CODE,
            appVersion = BuildConfig.VERSION_NAME,
            isDebuggable = BuildConfig.DEBUG,
            heraApiKey = BuildConfig.HERA_API_KEY,
            momusAppKey = BuildConfig.MOMUS_APP_KEY,
            downloadedFromStore = packageManager.getInstallerPackageName(packageName) != null
        )
        super.onCreate()
        // The device id AresXUtils stored on an earlier run is reused, so the SDK keeps the same id; on the
        // first run it is the one AresXUtils would store, so the splash hands a device id to the paywall.
        AresXConfigObject.configData?.deviceId = aresXDataStore.getSyncData("deviceUdID", "")
            .ifBlank { Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) }
        // Phone verification (profile sign-up and log-in) needs the SDK's context and options before its first screen.
        EvteTra.init(this, EvteTraOptions.Builder().setLogEnabled(BuildConfig.DEBUG).build())
    }

    companion object {
        private var activityVisible = false

        @JvmStatic
        fun isActivityVisible(): Boolean = activityVisible

        @JvmStatic
        fun activityResumed() {
            activityVisible = true
        }

        @JvmStatic
        fun activityPaused() {
            activityVisible = false
        }
    }
}
