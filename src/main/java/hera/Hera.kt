package hera

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import hera.data.local.PersistentStorage
import hera.event.AdEvent
import hera.event.AdNotifier
import hera.lifecycle.JobRunner
import hera.models.AdConfig
import hera.models.AdInfo
import hera.models.HeraConfigResponse
import hera.models.HeraUserProperties
import hera.models.HeraUserPropertiesRequest
import hera.provider.admob.AdmobMediation
import hera.provider.admost.AdmostMediation
import hera.provider.base.HeraBinder
import hera.provider.base.Provider
import hera.provider.dummy.DefaultMediation
import hera.provider.ironsource.IronsourceMediation
import hera.utils.HeraProvider
import hera.utils.Logger
import hera.utils.TimeCheck
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Ad mediation entry point. After init and setUserProperties, the ad config is fetched from the
 * Hera server for the user, its provider is started on the next activity Hera sees, and
 * HeraReady is published. Until then, and without a config, ads go to DefaultMediation, which
 * shows none. The server address is the setting hera.baseUrl (system property).
 */
object Hera {

    private const val BASE_URL = "https://hera.example/"
    private const val CONFIG_KEY = "hera_config"

    private val client = OkHttpClient.Builder().build()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val jobRunner = JobRunner()

    private var apiKey: String? = null
    private var userProperties: HeraUserProperties? = null
    private var config: HeraConfigResponse? = null
    private var provider: Provider = DefaultMediation
    private var ready = false
    private var timeCheck = TimeCheck()
    private var lifecycleRegistered = false
    private var unsavedConfig: String? = null

    private val baseUrl: String
        get() = (System.getProperty("hera.baseUrl") ?: BASE_URL).let { if (it.endsWith("/")) it else "$it/" }

    fun init(apiKey: String, debuggable: Boolean) {
        this.apiKey = apiKey
        Logger.debuggable = debuggable
        userProperties?.let { requestConfig(it) }
    }

    fun isReady(): Boolean = ready

    fun setUserProperties(userProperties: HeraUserProperties) {
        this.userProperties = userProperties
        provider.updateUserIsChild(userProperties.isUserChild)
        provider.updateUnderAgeConsent(userProperties.underAgeConsent)
        provider.updateAdContentRating(userProperties.adContentRating.value)
        if (apiKey != null) requestConfig(userProperties)
    }

    /**
     * A null language keeps the current one; extra entries are added to the current ones.
     */
    fun updateUserProperties(language: String?, extra: Map<String, Any>?) {
        val current = userProperties ?: return
        val updated = current.copy(
            language = language ?: current.language,
            extraData = (current.extraData.orEmpty() + extra.orEmpty()),
        )
        setUserProperties(updated)
    }

    fun loadAd(activity: Activity, config: AdConfig) {
        attach(activity)
        val adInfo = adInfo(config) ?: return
        val unitId = adInfo.unitId ?: ""
        when (config) {
            is AdConfig.InterstitialAd -> provider.interstitial.requestInterstitial(activity, unitId, config.action, null)
            is AdConfig.RewardedAd -> provider.rewarded.requestRewarded(activity, unitId, config.action, null)
            is AdConfig.BannerAd, is AdConfig.NativeAd -> Logger.log("HERA", "Hera: $config loads when shown")
        }
    }

    fun showAd(fragment: Fragment, config: AdConfig.BannerAd, view: ViewGroup) =
        showAd(fragment.requireActivity(), config, view)

    fun showAd(activity: ComponentActivity, config: AdConfig.BannerAd, view: ViewGroup) {
        attach(activity)
        val adInfo = adInfo(config) ?: return
        provider.banner.show(activity, adInfo.unitId ?: "", config.action, view)
    }

    fun showAd(fragment: Fragment, config: AdConfig.NativeAd, view: ViewGroup, binder: HeraBinder) =
        showAd(fragment.requireActivity(), config, view, binder)

    fun showAd(activity: ComponentActivity, config: AdConfig.NativeAd, view: ViewGroup, binder: HeraBinder) {
        attach(activity)
        val adInfo = adInfo(config) ?: return
        provider.native.show(activity, adInfo.unitId ?: "", config.action, view, binder)
    }

    fun showAd(fragment: Fragment, config: AdConfig.RewardedAd) = showAd(fragment.requireActivity(), config)

    fun showAd(activity: ComponentActivity, config: AdConfig.RewardedAd) {
        attach(activity)
        val adInfo = adInfo(config) ?: return
        provider.rewarded.show(activity, adInfo.unitId ?: "", config.action, config.action)
    }

    fun showAd(fragment: Fragment, config: AdConfig.InterstitialAd) = showAd(fragment.requireActivity(), config)

    /**
     * An interstitial is shown only once the first-ad delay, then the ad interval, has passed
     * since the last one, unless its action ignores the timer; otherwise it is reported closed.
     */
    fun showAd(activity: ComponentActivity, config: AdConfig.InterstitialAd) {
        attach(activity)
        val adInfo = adInfo(config) ?: return
        if (adInfo.ignoreTimer != true && !timeCheck.isIntervalPassed()) {
            AdNotifier.publish(AdEvent.AdClosed(config))
            return
        }
        provider.interstitial.show(activity, adInfo.unitId ?: "", config.action, config.action)
        if (provider.interstitial.adShowingInProgress) timeCheck.adShown()
    }

    /**
     * The action's ad info from the config (its own actions first, then the global ones). Without
     * a config the default provider needs none; an action missing from the config is reported
     * failed.
     */
    private fun adInfo(config: AdConfig): AdInfo? {
        val heraConfig = this.config ?: return AdInfo(type = null, unitId = null, keywords = null)
        val adInfo = heraConfig.actions[config.action] ?: heraConfig.globalActions?.get(config.action)
        if (adInfo == null) {
            Logger.log("HERA", "Hera: no ad for ${config.action}")
            AdNotifier.publish(AdEvent.AdFailed(config, "No ad for action ${config.action}"))
        }
        return adInfo
    }

    private fun attach(activity: Activity) {
        if (!lifecycleRegistered) {
            lifecycleRegistered = true
            PersistentStorage.init(activity.applicationContext)
            unsavedConfig?.let { PersistentStorage.getInstance().set(CONFIG_KEY, it) }
            unsavedConfig = null
            if (config == null) {
                PersistentStorage.getInstance().get<String>(CONFIG_KEY).takeIf { it.isNotEmpty() }?.let {
                    applyConfig(gson.fromJson(it, HeraConfigResponse::class.java))
                }
            }
            activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    jobRunner.activity = java.lang.ref.WeakReference(activity)
                    provider.activityResume(activity)
                }

                override fun onActivityPaused(activity: Activity) {
                    provider.activityPause(activity)
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            })
        }
        if (jobRunner.activity.get() !== activity) jobRunner.activity = java.lang.ref.WeakReference(activity)
    }

    private fun requestConfig(userProperties: HeraUserProperties) {
        val key = apiKey ?: return
        val tablet = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
        val body = HeraUserPropertiesRequest(
            deviceId = userProperties.deviceId,
            country = userProperties.country,
            language = userProperties.language,
            advertiseAttributions = userProperties.advertiseAttributions,
            extraData = userProperties.extraData,
            deviceType = if (tablet) "tablet" else "phone",
        )
        val request = Request.Builder()
            .url(baseUrl + "config")
            .header("apiKey", key)
            .post(gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                val heraConfig = if (response.isSuccessful) {
                    try {
                        gson.fromJson(text, HeraConfigResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else null
                if (heraConfig == null) {
                    Logger.err("HERA", "Hera: config request failed: ${response.code}")
                    return
                }
                mainHandler.post {
                    // The storage opens with the first activity; a config that comes before is
                    // saved then.
                    if (lifecycleRegistered) PersistentStorage.getInstance().set(CONFIG_KEY, text)
                    else unsavedConfig = text
                    applyConfig(heraConfig)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Logger.err("HERA", "Hera: config request failed", e)
            }
        })
    }

    private fun applyConfig(heraConfig: HeraConfigResponse) {
        config = heraConfig
        timeCheck = TimeCheck(
            delayTime = heraConfig.firstAdTime * 1000L,
            adInterval = heraConfig.adInterval * 1000L,
        )
        provider = when (HeraProvider.of(heraConfig.provider)) {
            HeraProvider.ADMOB -> AdmobMediation
            HeraProvider.ADMOST -> AdmostMediation
            HeraProvider.IRONSOURCE -> IronsourceMediation
            HeraProvider.NONE -> DefaultMediation
        }
        ready = false
        val properties = userProperties
        jobRunner.push { activity ->
            provider.initMediation(
                activity = activity,
                providerToken = heraConfig.providerToken,
                uuid = properties?.deviceId ?: "",
                isGDPR = false,
                userConsent = null,
                isUserChild = properties?.isUserChild,
                adContentRating = properties?.adContentRating?.value,
                underAgeConsent = properties?.underAgeConsent,
                onReadyToLoad = {
                    mainHandler.post {
                        ready = true
                        AdNotifier.publish(AdEvent.HeraReady)
                    }
                },
            )
        }
    }
}
