/*
 * Backs the main screen by turning cached profile data and stored preferences into navigation
 * choices, sending Retrofit requests, and publishing the results through LiveData fields that the
 * view observes. Shared state lives in the global Constants object and in the injected
 * SharedPreferences. The init block selects the starting tab and posts the permission list as soon
 * as the instance is built. Banner logic reads Constants.adInfo and Constants.adHeightForBanner to
 * pick an ad network and a bottom margin, and timestamps kept in preferences throttle
 * interstitials and the notification dialog. Every enqueued request goes through apiCallback,
 * which routes response bodies and error messages to lambdas.
 */
package com.lanberex.findnow.ui.main

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View.VISIBLE
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.ads.AdSize
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.common.ConnectionResult
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.modelforpost.ImageDeletePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.InitPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.SubsPostModel
import com.lanberex.findnow.data.model.remote.permissions.Permission
import com.lanberex.findnow.data.model.remote.permissions.PermissionForPost
import com.lanberex.findnow.data.model.remote.premiumstate.PremiumState
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.model.remote.profile.ProfileDetailResponse
import com.lanberex.findnow.data.model.remote.profile.ProfileResult
import com.lanberex.findnow.data.model.screenmodels.TabScreenModel
import com.lanberex.findnow.data.repository.GuideRepository
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.SingleLiveEvent
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.LocalizationHelper
import com.lanberex.findnow.utils.helper.PermissionManager
import com.lanberex.findnow.utils.helper.PreferenceHelper
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.custom.async
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes its repositories, helpers, event logger and preferences through the constructor; the pref
 * instance is the one all preference reads and writes below use, except checkPremiumState, which
 * reads initRepository.pref.
 */
class MainViewModel(private val initRepository: InitRepository,
                    internal val guideRepository: GuideRepository,
                    private val localizationHelper: LocalizationHelper,
                    private val logger: AppEventsLogger,
                    private val profileRepository: ProfileRepository,
                    private val premiumRepository: PremiumRepository,
                    private val permissionManager: PermissionManager,
                    internal val pref: SharedPreferences) : ViewModel() {

    /**
     * Stays null until setPermissionList fills it during init.
     */
    private var permissionList: MutableList<Permission>? = null
    /**
     * Receives error messages from initialize, checkPremiumState and getProfile; the subscription
     * and permission calls drop their errors.
     */
    val apiFailure = MutableLiveData<String>()
    val apiError = MutableLiveData<ApiError>()
    val apiResponse = MutableLiveData<PremiumState>()
    val profileResponse = MutableLiveData<ProfileDetailResponse>()
    val tabTitles = MutableLiveData<TabScreenModel>()
    val contactPermissionStatus = MutableLiveData<Boolean>()
    val adStatusChanged = MutableLiveData<Boolean>()
    /**
     * Set to true by isRestoreRequired, and only while Constants.isRestored is still false.
     */
    private val doRestore = MutableLiveData<Boolean>()

    /**
     * Carries the bottom margin for the banner area: 0, 50, 60 or 90, as chosen by
     * getBottomMarginForBanner.
     */
    val ifNeedSetMargin = MutableLiveData<Float>()
    val ifNeedSetFbAdView = MutableLiveData<Boolean>()
    val ifNeedSetAdmobAdView = MutableLiveData<Boolean>()
    val ifNeedSetAdmostAdView = MutableLiveData<Boolean>()
    val ifNeedSetDestroyAdView = MutableLiveData<Boolean>()
    /**
     * Incremented each time chooseBannerAdForShowing picks Admost, Admob or Facebook.
     */
    var bannerRequestCounter = 0


    /**
     * A SingleLiveEvent exposed read-only through getNavigationLiveData.
     */
    private val menuItem = SingleLiveEvent<MenuItem>()


    var locationPermissionWasShowed = false
    var isBackPressed = false


    /**
     * Evaluated once, at construction, when apiResponse holds no value yet, so it starts as false
     * and does not follow later apiResponse updates unless a caller assigns it.
     */
    var isPro = apiResponse.value?.isPro() ?: false

    enum class MenuItem {
        SEARCH, PEOPLE, PROFILE, SETTINGS
    }

    enum class ProfileStatement {
        SHOW_CREATE, CREATE, PROFILE
    }

    enum class PeopleStatement {
        SHOW_CREATE, CREATE, USER_LIST
    }


    /**
     * True only when Constants holds a cached profile result.
     */
    val accesableForUserList: Boolean
        get() = Constants.profileDetails?.profileResult != null

    /**
     * Gson writes a null Constants.accountInformation as the text "null", which equals
     * null.toString(), so nothing is saved in that case.
     */
    fun setCacheLandingValues() {
        val gson = Gson()
        val json = gson.toJson(Constants.accountInformation)
        if (json != null.toString())
            PreferenceHelper.set(pref, "Account", json)
    }

    /**
     * Skips both an empty stored value and the text "null", so Constants.accountInformation is
     * only replaced by a successfully parsed AccountInfo.
     */
    fun getCacheLandingValues() {
        val gson = Gson()
        val json = PreferenceHelper.get(pref, "Account", "")
        if (json != null.toString() && json != "")
            Constants.accountInformation = gson.fromJson(json, AccountInfo::class.java)
    }


    /**
     * For example, no cached name and an empty PREF_KEY_PHONE_NUMBER give SHOW_CREATE, no name
     * with a stored number gives CREATE, and any non-empty name gives PROFILE.
     */
    fun chooseProfileStatement(): ProfileStatement {
        return if (Constants.profileDetails?.profileResult?.name.isNullOrEmpty()) {
            val phoneNumberStatus = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
            if (phoneNumberStatus.isNullOrEmpty())
                ProfileStatement.SHOW_CREATE
            else
                ProfileStatement.CREATE
        } else
            ProfileStatement.PROFILE
    }

    /**
     * Decides on the stored login flag rather than the cached profile name; the !! relies on
     * PreferenceHelper returning the false default when the key is absent.
     */
    fun chooseProfileTagStatement(): String =
            if (PreferenceHelper.get(pref, "PREF_KEY_FOR_LOGIN_STATUS", false)!!)
                "PROFILE_FRAGMENT"
            else {
                val phoneNumberStatus = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
                if (phoneNumberStatus.isNullOrEmpty())
                    "SHOW_CREATE_PROFILE_FRAGMENT"
                else
                    "CREATE_PROFILE_FRAGMENT"
            }


    /**
     * Applies the same checks as chooseProfileStatement, returning USER_LIST once a profile name
     * is cached.
     */
    fun choosePeopleStatement(): PeopleStatement {
        return if (Constants.profileDetails?.profileResult?.name.isNullOrEmpty()) {
            val phoneNumberStatus = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
            if (phoneNumberStatus.isNullOrEmpty())
                PeopleStatement.SHOW_CREATE
            else
                PeopleStatement.CREATE
        } else
            PeopleStatement.USER_LIST
    }


    /**
     * Before a profile exists, the people tab maps to the same create-profile fragment tags that
     * the profile tab uses.
     */
    fun choosePeopleTagStatement(): String =
            if (Constants.profileDetails?.profileResult?.name.isNullOrEmpty()) {
                val phoneNumberStatus = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
                if (phoneNumberStatus.isNullOrEmpty())
                    "SHOW_CREATE_PROFILE_FRAGMENT"
                else
                    "CREATE_PROFILE_FRAGMENT"
            } else
                "USER_LIST_FRAGMENT"


    fun getNavigationLiveData(): LiveData<MenuItem> = menuItem


    /**
     * Runs the repository call off the main thread with Anko's async; nothing is returned to the
     * view from here.
     */
    fun takeContactList() {
        async {
            guideRepository.takeContactList()
        }
    }

    /**
     * Both error messages take the forceExitDescription text; if the map or key is missing, the
     * earlier values stay.
     */
    fun setTabTitles() {


        Constants.localizationMap?.get(LocalizationConstants.forceExitDescription)?.let {
            ApiConstants.UNKNOWN_ERROR_MESSAGE = it
        }

        Constants.localizationMap?.get(LocalizationConstants.forceExitDescription)?.let {
            ApiConstants.AUTH_ERROR_MESSAGE = it
        }

        // setValue has to run on the main thread; a tab key missing from the map becomes a null
        // title.
        tabTitles.setValue(TabScreenModel(
                Constants.localizationMap?.get(LocalizationConstants.tabSearch),
                Constants.localizationMap?.get(LocalizationConstants.tabUsers),
                Constants.localizationMap?.get(LocalizationConstants.tabProfile),
                Constants.localizationMap?.get(LocalizationConstants.tabSettings)))
    }

    /**
     * Always returns true, so a caller that needs a handled flag can return this result directly.
     */
    fun navigate(item: MenuItem): Boolean {
        menuItem.value = item
        return true
    }

    /**
     * Runs after the property initializers declared above it, so menuItem and permissionList
     * already exist when it assigns them.
     */
    init {
        menuItem.value = MenuItem.SEARCH
        contactPermissionStatus.setValue(true)
        sendPermissionList()
    }

    /**
     * An empty receipt sends nothing; both the success and the error outcome of the request are
     * ignored.
     */
    fun doSubscription(receipt: String) {
        if (receipt.isEmpty()) return
        val body = SubsPostModel(receipt)
        val response = premiumRepository.apiService.subscription(body)
        response.enqueue(apiCallback({ }, { }))

    }


    /**
     * setPermissionList always assigns a list, so the let block runs on every call.
     */
    private fun sendPermissionList() {
        setPermissionList()
        permissionList?.let {
            val post = PermissionForPost(it)
            initRepository.apiService.permission(post).enqueue(apiCallback({ }, { }))
        }
    }

    /**
     * Gathers device, carrier, locale and attribution values and posts them in one init request;
     * the version sent is the literal "1.2.3".
     */
    fun initialize() {
        val notificationToken = PreferenceHelper.get(pref, "PREF_KEY_NOTIFICATION_TOKEN", "")
        val guID = Constants.guID
        val deviceId: String = Constants.deviceId
        val networkOperator: String = Constants.carrierName
        val simCountryIso: String = Constants.carrierCountryCode
        val simOperator: String = Constants.carrierNetworkCode
        val deviceLanguage = AppUtils.getCurrentLanguage()
        val regionName = AppUtils.getCountryCode()
        val timeZone: String = TimeZone.getDefault().id
        val paramOsVersion: String = android.os.Build.VERSION.SDK_INT.toString()
        val paramDeviceBrand: String = Build.MODEL
        val paramDeviceType = "android"
        val layoutIdName: String = "image_background_map_without_elements"

        val deepLink = ApiConstants.deepLink
        val gpsAdid = Constants.gpsAdid
        val androidId = Constants.androidId
        val adjustId = Constants.adjustId
        val adjustAttribution = Constants.adjustAttribution


        // Arguments are positional and have to stay in InitPostModel's constructor order;
        // notificationToken!! relies on the "" default coming back when no token is stored.
        val response =
                initRepository.apiService.initializer(InitPostModel(guID, deviceId, networkOperator, simCountryIso, simOperator, deviceLanguage,
                        regionName, timeZone, "1.2.3", "android", paramOsVersion, paramDeviceBrand, paramDeviceType,
                        notificationToken!!, layoutIdName, deepLink, gpsAdid, androidId, adjustId, adjustAttribution))
        // A successful body is discarded, while a failure message goes to apiFailure.
        response.enqueue(apiCallback({ }, { apiFailure.value = it }))
    }

    /**
     * A missing token becomes an empty string, which is still sent, wrapped in
     * ImageDeletePostModel; a successful body goes to apiResponse.
     */
    fun checkPremiumState() {
        val token = PreferenceHelper.get(initRepository.pref, "PREF_KEY_FOR_TOKEN", "") ?: ""
        val response = initRepository.apiService.checkPremiumState(ImageDeletePostModel(token))
        response.enqueue(apiCallback({ result -> apiResponse.value = result }, { apiFailure.value = it }))
    }

    /**
     * Sends a request only when Constants holds an account token and a phone number is stored;
     * otherwise nothing happens and no LiveData changes.
     */
    fun getProfile(isComingFromNotification: Boolean) {
        Logger.d("MAINgetProfileInfo")
        Constants.accountInformation.let {
            it?.token?.let {
                val phoneNumberStatus = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "")
                if (!phoneNumberStatus.isNullOrEmpty()) {
                    val response = profileRepository.apiService.getProfile(it)
                    // In the failure lambda, it refers to the error message, not the token
                    // captured by the outer let.
                    response.enqueue(apiCallback({ result -> profileResponse.value = result }, { apiFailure.value = it }))
                }
            }
        }
    }

    fun isNumberEmpty() = PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "").isNullOrEmpty()

    /**
     * Reloads from cache when the map is null or has fewer than 10 entries; with 5 entries, for
     * example, the cached localization is converted again before the two private texts are
     * fetched.
     */
    fun takeLoalizationIfNeeded(context: Context) {
        if (Constants.localizationMap == null || Constants.localizationMap?.size!! < 10) {
            localizationHelper.getLocalizationFromCache()?.let {
                localizationHelper.convertToLocaliztionMap(it)
            }
            LocalizationConstants.getPrivateText(LocalizationConstants.searchFriendship, context)
            LocalizationConstants.getPrivateText(LocalizationConstants.searchFamily, context)
        }
    }


    /**
     * Stores the profile as Gson JSON under PREF_KEY_PROFILE.
     */
    internal fun cacheProfileResult(profileResult: ProfileResult) {
        val json = Gson().toJson(profileResult, ProfileResult::class.java)
        PreferenceHelper.set(pref, "PREF_KEY_PROFILE", json)
    }

    fun changePermissionStatus(permissionName: String, permissionStatus: Int) = permissionManager.changePermissionStatus(permissionName, permissionStatus)


    fun saveLastnotificationDialogShowedTime() {
        PreferenceHelper.set(pref, "PREF_KEY_NOTIFICATION_DIALOG_SHOWED_TIME", System.currentTimeMillis())
    }


    /**
     * A missing timestamp reads as 0L, so the elapsed time is huge and the result is true.
     */
    fun lastShowedTimeIsLongerThanOneWeek(): Boolean {
        val lastTimeAsLong: Long = PreferenceHelper.get(pref, "PREF_KEY_NOTIFICATION_DIALOG_SHOWED_TIME", 0L)!!

        return calculatePassedTime(lastTimeAsLong)
    }

    /**
     * toDays truncates, so 6 days 23 hours gives 6 and returns false, while exactly 7 days returns
     * true.
     */
    fun calculatePassedTime(lastTimeAsLong: Long): Boolean {
        val now = Date().time
        val between = now - lastTimeAsLong
        return TimeUnit.MILLISECONDS.toDays(between) >= 7
    }

    /**
     * Every status defaults to 1 when unset; only the notifications entry also carries the stored
     * token.
     */
    private fun setPermissionList() {
        val contactPermissionStatus = PreferenceHelper.get(pref, "PREF_KEY_PERMISSION_CONTACTS", 1)!!
        val notificationPermissionStatus = PreferenceHelper.get(pref, "PREF_KEY_PERMISSION_NOTIFICATION", 1)!!
        val notificationToken = PreferenceHelper.get(pref, "PREF_KEY_NOTIFICATION_TOKEN", "")!!
        val locationPermissionStatus = PreferenceHelper.get(pref, "PREF_KEY_PERMISSION_LOCATION", 1)!!
        val cameraPermissionStatus = PreferenceHelper.get(pref, "PREF_KEY_PERMISSION_CAMERA", 1)!!
        val mediaLibraryPermissionStatus = PreferenceHelper.get(pref, "PREF_KEY_PERMISSION_MEDIA_LIBRARY", 1)!!


        permissionList = mutableListOf(
                Permission("contacts", contactPermissionStatus),
                Permission("notifications", notificationPermissionStatus, notificationToken),
                Permission("location_always", locationPermissionStatus),
                Permission("camera", cameraPermissionStatus),
                Permission("media_library", mediaLibraryPermissionStatus))
    }


    /**
     * Records the same view event in both Answers and the Facebook logger.
     */
    fun sendLogEvent() {
        Answers.getInstance().logContentView(ContentViewEvent()
                .putContentName("Main Activity"))
        val bundle = Bundle()
        bundle.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Main Activity")
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bundle)
    }

    /**
     * Requests an ad only when none is loading or loaded, so repeated calls do not stack requests;
     * any exception is printed and swallowed.
     */
    fun loadAd(mInterstitialAd: InterstitialAd) {
        try {
            if (!mInterstitialAd.isLoading && !mInterstitialAd.isLoaded) {
                val adRequest = AdRequest.Builder().build()
                mInterstitialAd.loadAd(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveLastAdShowedTime() {
        PreferenceHelper.set(pref, "PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis())
    }


    /**
     * With no stored timestamp, the default 0L makes this return true on first use.
     */
    fun lastShowedTimeIsLongerThanFifteenSecond(): Boolean {
        val lastTimeAsLong: Long = PreferenceHelper.get(pref, "PREF_KEY_AD_SHOWED_TIME", 0L)!!

        return calculatePassedTimeAsSecond(lastTimeAsLong)
    }

    /**
     * The threshold is Constants.adInfo.interval, or 15 seconds without ad info; for example, 14.9
     * seconds truncates to 14, which is below 15, so the result is false.
     */
    private fun calculatePassedTimeAsSecond(lastTimeAsLong: Long): Boolean {
        val now = Date().time
        val between = now - lastTimeAsLong
        return TimeUnit.MILLISECONDS.toSeconds(between) >= (Constants.adInfo?.interval
                ?: 15)
    }

    fun isAdTypeChanged(adType: Int): Boolean {
        return Constants.lastAdType != adType
    }

    /**
     * Reports only a switch to true: a last status of false with a new status of true gives true,
     * while true to false gives false.
     */
    fun isAdStatusChanged(adStatus: Boolean): Boolean {
        return Constants.lastAdStatus != adStatus && adStatus
    }

    /**
     * True only for ConnectionResult.SUCCESS; every other Play Services code counts as
     * unavailable.
     */
    fun checkPlayServices(resultCode: Int): Boolean {
        return resultCode == ConnectionResult.SUCCESS

    }

    /**
     * Fires once per Constants.isRestored reset, and only for accounts that are not pro, including
     * a null account.
     */
    fun isRestoreRequired() {
        if (Constants.accountInformation?.isPro() != true && !Constants.isRestored) {
            Constants.isRestored = true
            doRestore.value = true
        }
    }


    /**
     * A height of 1 gives 50 for any network, a height of 2 with network 2 (Admob) gives 60, and
     * every other combination gives 90.
     */
    fun getBottomMarginForBanner(whichBannerAd: Int): Float {
        return if (Constants.adHeightForBanner == 1)
            50f
        else if (Constants.adHeightForBanner == 2 && whichBannerAd == 2)
            60f
        else
            90f
    }

    /**
     * Any height setting other than 1 uses the 90 banner.
     */
    fun getAdHeightFB(): AdSize = if (Constants.adHeightForBanner == 1) AdSize.BANNER_HEIGHT_50 else AdSize.BANNER_HEIGHT_90

    /**
     * Always returns a full-width, 50-high Admob size, whatever adHeightForBanner holds.
     */
    fun getAdHeightAdmob(): com.google.android.gms.ads.AdSize = com.google.android.gms.ads.AdSize(com.google.android.gms.ads.AdSize.FULL_WIDTH, 50)

    /**
     * The margin is set first from the banner views that are visible now, and then may be
     * overwritten below when no network is chosen or banners are off.
     */
    fun chooseBannerAdForShowing(triedAd: String, visibilityFbAdviewAsInt: Int, visibilityAdmobAdviewAsInt: Int) {
        setMarginAccordingToAdVisibility(visibilityFbAdviewAsInt, visibilityAdmobAdviewAsInt)

        if (Constants.adInfo?.bannerStatus == true) {
            // 1 = Admost, 2 = Admob, 4 = Facebook
            when (AdUtils.chooseBannerAdType(triedAd)) {

                1 -> {
                    bannerRequestCounter++
                    ifNeedSetAdmostAdView.value = true
                }
                2 -> {
                    bannerRequestCounter++
                    ifNeedSetAdmobAdView.value = true
                }
                4 -> {
                    bannerRequestCounter++
                    ifNeedSetFbAdView.value = true
                }
                else -> ifNeedSetMargin.value = 0f
            }
        } else {
            // With banners disabled or no ad info, the views are told to destroy their banner and
            // the margin drops to 0.
            ifNeedSetDestroyAdView.value = true
            ifNeedSetMargin.value = 0f
        }
    }

    /**
     * The Facebook view wins when both are visible; the Int arguments are compared with
     * View.VISIBLE.
     */
    private fun setMarginAccordingToAdVisibility(visibilityFbAdviewAsInt: Int, visibilityAdmobAdviewAsInt: Int) {
        if (visibilityFbAdviewAsInt == VISIBLE)
            ifNeedSetMargin.value = getBottomMarginForBanner(4)
        else if (visibilityAdmobAdviewAsInt == VISIBLE)
            ifNeedSetMargin.value = getBottomMarginForBanner(2)
        else
            ifNeedSetMargin.value = 0f
    }

    /**
     * Never returns null; a missing number becomes an empty string.
     */
    fun getPhone(): String {
        return PreferenceHelper.get(pref, "PREF_KEY_PHONE_NUMBER", "") ?: ""
    }

    // Passes the body of a successful response to onSuccess, and the error message of any other outcome to onError.
    private fun <T> apiCallback(onSuccess: (T?) -> Unit, onError: (String?) -> Unit): Callback<T> = object : Callback<T> {
        // isSuccessful covers 2xx codes; the body can still be null, and message() is the HTTP
        // status text.
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) onSuccess(response.body()) else onError(response.message())
        }

        // Covers network and conversion failures, where the Throwable's message may be null.
        override fun onFailure(call: Call<T>, t: Throwable) {
            onError(t.message)
        }
    }


}
