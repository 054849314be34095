/*
 * Drives the app's startup handshake from the splash screen: it reads stored values from
 * SharedPreferences, registers the device when no token is cached, sends an init request, loads
 * localization from cache or network, and records analytics events. Results are not returned; they
 * are pushed into MutableLiveData fields that the screen observes. Shared state such as the token,
 * account info, ad info and attribution is written into the static Constants object for later
 * screens. Registration waits on Adjust attribution through getGoogleId, and initialize sends
 * Constants.guID, which this class sets only in register through takeGUID. Errors from the
 * repository calls that take callbacks land in apiError or apiFailure.
 */
package com.lanberex.findnow.ui.splash

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adjust.sdk.Adjust
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.FindNowApplication
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.local.UserProfile
import com.lanberex.findnow.data.model.remote.SubscriptionResult
import com.lanberex.findnow.data.model.remote.modelforpost.DeeplinkPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.ImageDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.InitPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.LocalizationForPost
import com.lanberex.findnow.data.model.remote.modelforpost.PreSettingsPost
import com.lanberex.findnow.data.model.remote.modelforpost.RegisterPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.SubsPostModel
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.repository.GuideRepository
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.data.repository.SplashRepository
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationHelper
import com.lanberex.findnow.utils.helper.PreferenceHelper.get
import com.lanberex.findnow.utils.helper.PreferenceHelper.set
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

/**
 * Repositories, the localization helper, the Facebook logger and preferences are all injected; the
 * view model keeps no other state besides the LiveData fields and the two flags below.
 */
class SplashViewModel constructor(
    private val splashRepository: SplashRepository,
    val guideRepository: GuideRepository,
    private val initRepository: InitRepository,
    private val premiumRepository: PremiumRepository,
    internal val localizationHelper: LocalizationHelper,
    private val logger: AppEventsLogger,
    internal val pref: SharedPreferences
) : ViewModel() {


    //localization durumu geldiğinde
    var localizationState = false

    /**
     * Receives the Adjust adid once getAdjustId's polling timer finds one; it is posted from the
     * timer thread.
     */
    var adjustAdid: MutableLiveData<String> = MutableLiveData()
    /**
     * Declared for the screen to observe, but no method in this class assigns it.
     */
    var adjustFollow: MutableLiveData<Boolean> = MutableLiveData()

    //api DURUMUNDA kullanılacak livedata nesnemiz
    val apiFailure: MutableLiveData<String> = MutableLiveData()
    /**
     * apiError carries structured errors from the repositories, while apiFailure above carries
     * failure messages as plain strings.
     */
    val apiError: MutableLiveData<ApiError> = MutableLiveData()

    //account ve profile durumları için
    val apiResponse: MutableLiveData<AccountInfo> = MutableLiveData()//response object
    /**
     * Set to true both after a fresh registration and when a token was already stored, so
     * observers cannot tell the two cases apart.
     */
    val hasToken: MutableLiveData<Boolean> = MutableLiveData()//has token in cache
    /**
     * Holds the boolean returned by takeAndProcessLocalization, whether the data came from the
     * cache or from the network.
     */
    val hasLocalization: MutableLiveData<Boolean> = MutableLiveData()//has localization in cache
    /**
     * Force update wins over soft update in checkIfNeedUpdate; at most one of these two or
     * apiResponse is set per init response.
     */
    val isForceUpdateNeeded: MutableLiveData<Boolean> = MutableLiveData()//force update durumu
    val isSoftUpdateNeeded: MutableLiveData<Boolean> = MutableLiveData()//soft update durumu

    //premium checkpoint
    val subsResponse: MutableLiveData<SubscriptionResult> = MutableLiveData()

    //init response
    val initResponse: MutableLiveData<Boolean> = MutableLiveData()

    //init den sonra ad status sinyali
    val adStatusChanged: MutableLiveData<Boolean> = MutableLiveData()

    //is pro response
    val isPro: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Not read or written by any method in this class.
     */
    var registerLock = ""
    /**
     * Default passed to the preference lookup when no notification token has been stored yet.
     */
    private val THERE_IS_NO_NOTIFICATION = ""


    /**
     * Loads the stored token into Constants as soon as the view model is built, so later requests
     * have it even before register runs; the !! throws if the helper returns null.
     */
    init {
        Constants.token = get(pref, "PREF_KEY_FOR_TOKEN", "")!!
    }

    //gerçek device id de guID
    private fun takeGUID(deviceId: String): String {
        // The GUID is the device id with a fixed suffix appended, so the same device id always
        // yields the same GUID.
        val guid = deviceId + "find"
        Constants.guID = guid
        set(pref, "PREF_KEY_FOR_GUID", guid)

        return guid
    }


    /**
     * Standard Base64 encoder over the low 8 bits of each char; characters above 0xFF lose their
     * high bits.
     */
    val String.base64encoded: String
        get() {

            val codes = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '+' + '/'
            var s = this
            // The remainder decides the padding: for "ab", length 2 gives mod 2, so one "=" is
            // used and one zero char is appended to complete a 3-char group.
            val mod = s.length % 3

            // Append padding characters.
            val padding = when (mod) {
                1 -> "=="
                2 -> "="
                else -> ""
            }
            // Appending zero chars makes the length a multiple of 3, so the loop below can always
            // read s[i + 1] and s[i + 2].
            s += "\u0000".repeat(padding.length)

            // Convert numeric encoded codes to textual 64-multi.
            val resultWithoutPadding = StringBuilder().apply {
                for (i in 0 until s.length step 3) {
                    // Packs three bytes into a 24-bit value; infix calls associate left, so each
                    // term is masked to 0xff before it is shifted.
                    val value = (s[i].toInt() and 0xff shl 16) + (s[i + 1].toInt() and 0xff shl 8) + (s[i + 2].toInt() and 0xff)

                    // Extract numeric codes from value. Choose 4 of them.
                    listOf(
                        value shr 18 and 0x3f,
                        value shr 12 and 0x3f,
                        value shr 6 and 0x3f,
                        value and 0x3f
                    ).forEach {
                        // Each 6-bit group indexes the 64-entry alphabet; after the loop, as many
                        // trailing symbols as padding chars are dropped because they encode only
                        // the added zeros.
                        append(codes[it])
                    }
                }
            }.dropLast(padding.length)

            // Convert numeric encoded char codes to textual 64-based.
            return "$resultWithoutPadding$padding"
        }

    /**
     * Both flags default to false when the key was never written.
     */
    fun isIntroShowedBefore() = get(pref, "PREF_KEY_INTRO_IS_DONE", false)!!

    fun isGuideShowedBefore() = get(pref, "PREF_KEY_GET_CONTACTS_IS_DONE", false)!!


    /**
     * Stores the current user agent so it survives restarts; it is also printed to the debug log.
     */
    fun setUserAgentToPref() {
        Logger.d("USERAGENT: ${Constants.userAgentValue}")
        set(pref, "PREF_KEY_FOR_USER_AGENT", Constants.userAgentValue)
    }


    /* Registers user for the first time */
    fun register() {
        // Read before takeGUID so the stored token, not anything set during this call, decides
        // whether to register.
        val token = get(pref, "PREF_KEY_FOR_TOKEN", "")
        val guID = takeGUID(Constants.androidId)
        val notificationToken = get(pref, "PREF_KEY_NOTIFICATION_TOKEN", THERE_IS_NO_NOTIFICATION)
        // Only a device without a stored token is registered; otherwise the stored token is reused
        // and no request is sent.
        if (token.isNullOrEmpty()) {
            initRepository.doRegister(
                RegisterPostModel(
                    guID,
                    "android",
                    "android",
                    AppUtils.currentLanguage,
                    Constants.carrierCountryCode,
                    "1.2.3",
                    Constants.carrierName,
                    Build.VERSION.SDK_INT.toString(),
                    Build.MODEL,
                    get(pref, "PREF_KEY_DEVICE_ID", Constants.deviceId) as String,
                    Constants.carrierNetworkCode,
                    AppUtils.countryCode,
                    TimeZone.getDefault().id,
                    ApiConstants.deepLink,
                    notificationToken!!
                ),
                { response ->
                    Constants.token = response.token
                    set(pref, "PREF_KEY_FOR_TOKEN", response.token)
                    // postValue is used because the callback may not run on the main thread; the
                    // token is saved to preferences first so a restart skips registration.
                    hasToken.postValue(true)
                },
                { apiError.value = it },
                { apiFailure.value = it }
            )
        } else {
            // Copies the stored token into account info only if account info already exists; with
            // null nothing is copied, yet hasToken is still posted.
            Constants.accountInformation?.apply { this.token = token!! }
            hasToken.postValue(true)
        }
    }

    /**
     * Stores the advertising id and calls register once Adjust attribution is known, either right
     * away or when the attribution-changed listener first delivers a non-null result.
     */
    fun getGoogleId(id: String) {
        Constants.gpsAdid = id
        Adjust.getAttribution()?.apply {
            Constants.adjustAttribution = this
            register()
        } ?: run {
            // The !! throws if the application has no Adjust config at this point; a null
            // attribution result is ignored.
            FindNowApplication.adjustConfig!!.setOnAttributionChangedListener { result ->
                result?.let {
                    Constants.adjustAttribution = result
                    register()
                }
            }
        }
    }

    /**
     * Polls Adjust every 2000 ms after a 6 ms delay until getAdid returns non-null, posts it once,
     * then cancels the timer; while it stays null the polling continues.
     */
    fun getAdjustId() {
        val aTimer = Timer()
        // polls Adjust until its adid is available
        val timerTask = object : TimerTask() {
            override fun run() {
                Adjust.getAdid()?.let {
                    adjustAdid.postValue(it)
                    aTimer.cancel()
                }
            }
        }
        aTimer.schedule(
            timerTask, 6, 2000)
    }

    /**Get localization from api */
    fun getLocalization() {
        //eğer daha önce çalıştıysa tekrar girmeyecek
        if (localizationState)
            // The flag is set before any work, so calls made while a request is still pending also
            // return here.
            return

        localizationState = true

        //zaten localization var mı kontrol et ve ona göre localization çek
        //not: elde hazır bir localization varsa network çağrısı part of sürecinden çıkıyor
        if (localizationHelper.checkIfNeedLocalizationUpdate().not()) {
            // When the cache holds nothing, hasLocalization is never set and no network request is
            // made.
            localizationHelper.getLocalizationFromCache()?.let {
                hasLocalization.value = localizationHelper.takeAndProcessLocalization(
                    it,
                    Constants.accountInformation?.languageVersion
                )
            }
            return
        }

        // Runs only when the helper reports that an update is needed; the current language is the
        // only parameter sent.
        initRepository.getLocalization(
            LocalizationForPost(AppUtils.currentLanguage),
            {
                hasLocalization.value = localizationHelper.takeAndProcessLocalization(
                    it,
                    Constants.accountInformation?.languageVersion
                )
            },
            { apiError.value = it },
            { apiFailure.value = it }
        )
    }




    /* Initialize the user's all attributes, params and send to the server */
    fun initialize() {
        // Init resends device, carrier, locale and attribution data stored in Constants; every
        // field comes from memory except the notification token.
        val notificationToken = get(pref, "PREF_KEY_NOTIFICATION_TOKEN", THERE_IS_NO_NOTIFICATION)
        initRepository.doInit(
            InitPostModel(
                Constants.guID,
                Constants.deviceId,
                Constants.carrierName,
                Constants.carrierCountryCode,
                Constants.carrierNetworkCode,
                AppUtils.currentLanguage,
                AppUtils.countryCode,
                TimeZone.getDefault().id,
                "1.2.3",
                "android",
                Build.VERSION.SDK_INT.toString(),
                Build.MODEL,
                "android",
                notificationToken!!,
                "new",
                ApiConstants.deepLink,
                Constants.gpsAdid,
                Constants.androidId,
                Constants.adjustId,
                Constants.adjustAttribution
            ),
            { handleInitApiResponse(it) },
            { apiError.value = it },
            { apiFailure.value = it }
        )
    }

    fun preSettings() {
        val post = PreSettingsPost("")
        // Only the failure callback is wired, so a successful response is handled entirely inside
        // the repository.
        splashRepository.getPreSettings(post) { apiFailure.value = it }
    }

    /**
     * Order matters: account info and token are stored before checkIfNeedUpdate, because the
     * soft-update path later reads Constants.accountInformation.
     */
    internal fun handleInitApiResponse(accountInfo: AccountInfo) {
        Constants.adInfo = accountInfo.advertisement

        Constants.accountInformation = accountInfo

        // Once the deep-link flag is true it stays true; a later response with false cannot reset
        // it.
        if (Constants.isDeeplinkForAdjust.not())
            Constants.isDeeplinkForAdjust = accountInfo.isDeepLinkActive

        Constants.token = accountInfo.token
        set(pref, "PREF_KEY_LAST_LANG_VERSION", accountInfo.languageVersion)

        // The cached profile is only read for a debug log line and is not used otherwise.
        val profile = takeProfileFromCache()
        profile?.let { Logger.d("takeProfileFromCache :: GUID:: ${it.guID}") }

        //checkin update need status from account api response
        checkIfNeedUpdate(accountInfo)

        AdUtils.getAddKeys("afterLanding")

        adStatusChanged.value = true
        // After the ad keys are fetched, observers are signalled and the first-ad flag is cleared.
        saveAdsDelay()
    }

    fun triggerForApiResponseFromSoftUpdate() {
        // Republishes the stored account info so the flow can continue after a soft-update prompt;
        // it is null if no init response has arrived.
        apiResponse.value = Constants.accountInformation
    }

    //kontrol yapıp isForceUpdateNeeded ve isSoftUpdateNeeded liveData'larını atıyoruz
    private fun checkIfNeedUpdate(accountInfo: AccountInfo) {
        // Example: isForceUpdate true with isSoftUpdate true sets only isForceUpdateNeeded, and
        // apiResponse stays unchanged.
        if (accountInfo.isForceUpdate) isForceUpdateNeeded.value = true
        else if (accountInfo.isSoftUpdate) isSoftUpdateNeeded.value = true
        else apiResponse.value = accountInfo
    }

    /**Takes user profile from cache */
    private fun takeProfileFromCache(): UserProfile? {
        val str = get(pref, "PREF_KEY_PROFILE", "")
        if (!str.isNullOrEmpty()) {
            // Gson throws on malformed JSON; only an empty or missing value returns null.
            return Gson().fromJson(str, UserProfile::class.java)
        }

        return null
    }

    /**
     * Rebuilds the map from cache when it is missing or has fewer than 10 entries; with 9 entries
     * it is rebuilt, with 10 it is kept.
     */
    fun takeLoalizationIfNeeded() {
        //eğer localization yoksa cache den çekerek buraya map haline getirir
        if (Constants.localizationMap == null || Constants.localizationMap!!.size < 10) {
            localizationHelper.getLocalizationFromCache()?.apply {
                localizationHelper.convertToLocaliztionMap(this)
            }
        }
    }

    /* Sends SplashActivity Open content log event to facebook */
    fun sendLogEvent() {
        // The screen view is recorded twice, once in Answers and once through the Facebook logger.
        Answers.getInstance()
            .logContentView(ContentViewEvent().putContentName("Splash Activity"))

        val parameters = Bundle()
        parameters.putString("fb_mobile_content_view", "Splash Activity")
        logger.logEvent("fb_mobile_content_view", parameters)
    }

    /**
     * Sends the same region, AdID and version attributes to both the Facebook logger and Answers,
     * with the deep-link URL stored under AdID.
     */
    fun sendDeeplinkLogEvent(url: String) {
        logger.let {
            val params = Bundle()
            params.putString(
                "region",
                AppUtils.countryCode
            )
            params.putString(
                "AdID",
                url
            )
            params.putString(
                "Version",
                "1.2.3"
            )
            it.logEvent(
                "Facebook Deep Link",
                params
            )

            Answers.getInstance()
                .logCustom(
                    CustomEvent("Facebook Deep Link")
                        .putCustomAttribute("region", AppUtils.countryCode)
                        .putCustomAttribute("Version", "1.2.3")
                        .putCustomAttribute("AdID", url)
                )
        }
    }

    /**
     * Same as the Facebook deep-link event, differing only in the event name.
     */
    fun sendFirebaseDeeplinkLogEvent(url: String) {
        logger.let {
            val params = Bundle()
            params.putString(
                "region",
                AppUtils.countryCode
            )
            params.putString(
                "AdID",
                url
            )
            params.putString(
                "Version",
                "1.2.3"
            )
            it.logEvent(
                "Firebase Deep Link",
                params
            )

            Answers.getInstance()
                .logCustom(
                    CustomEvent("Firebase Deep Link")
                        .putCustomAttribute("region", AppUtils.countryCode)
                        .putCustomAttribute("Version", "1.2.3")
                        .putCustomAttribute("AdID", url)
                )
        }
    }

    /**
     * An empty receipt is ignored; the repository call takes no callbacks, so its outcome is not
     * reported here.
     */
    fun doSubscription(receipt: String) {
        if (receipt.isEmpty())
            return
        val postModel = SubsPostModel(receipt)
        premiumRepository.subscription(postModel)
    }

    /**
     * Sends the deep link only when it is non-empty and account info with a non-empty token
     * exists, so calling this before an init response does nothing.
     */
    fun doDeeplink(deeplink: String) {
        if (deeplink.isNotEmpty()) {
            if (Constants.accountInformation?.token.isNullOrEmpty().not()) {
                val model = DeeplinkPostModel(
                    Constants.accountInformation!!.token,
                    deeplink
                )
                initRepository.doDeeplink(model)
            }
        }
    }

    /**
     * Refreshes ad info without a full init and signals adStatusChanged as handleInitApiResponse
     * does, but leaves the first-ad flag unchanged.
     */
    fun doAdRequest() {
        Logger.d("doAdRequest")
        initRepository.getAdvertisement(
            ImageDeletePostModel(""),
            {
                Constants.adInfo = it
                adStatusChanged.value = true
            },
            { apiError.value = it },
            { apiFailure.value = it }
        )
    }

    /**
     * Marks that the first ad moment has passed; handleInitApiResponse calls this after every
     * successful init.
     */
    internal fun saveAdsDelay() {
        Constants.firstAdsIns = false
    }


}
