/*
 * Keeps the app's fixed strings and numbers in one singleton object, alongside mutable
 * process-wide state that any class can read or overwrite. The fixed values are HTTP header names,
 * screen tags, analytics event and parameter keys, SharedPreferences keys and intent extras. The
 * state covers UI flags, ad settings and keys, and the current user session, including cached
 * images. None of the vars are saved anywhere here, so they return to the defaults written below
 * whenever the process starts again.
 */
package com.lanberex.findnow.utils

import android.graphics.Bitmap
import com.adjust.sdk.AdjustAttribution
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanberex.findnow.model.LocationInfo
import com.lanberex.findnow.data.model.remote.advertisement.Advertisement
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.model.remote.profile.FollowResult

object Constants {
    const val X_ENCRYPTED = "X-ENCRYPTED"
    /**
     * Written in the algorithm/mode/padding form that javax.crypto.Cipher.getInstance accepts: AES
     * in ECB mode with PKCS7 padding.
     */
    const val ENCRYPTION_TYPE = "AES/ECB/PKCS7Padding"
    const val OS_TYPE = "android"
    const val USER_AGENT = "User-Agent"
    const val alertNoNetworkTitle = "Warning"
    const val alertNoNetworkMessage = "There is no active connection, Please try again later"

    /**
     * RATE_US_URL holds the same text as a separate constant, so editing one leaves the other
     * unchanged.
     */
    const val MARKET_LINK = "https://play.google.com/store/apps/details?id=com\u00c3\u00a7.lanberex.findnow"
    const val RATE_US_URL = "https://play.google.com/store/apps/details?id=com\u00c3\u00a7.lanberex.findnow"

    /**
     * Relative paths that start with a slash and carry no host part.
     */
    const val subscriptionEndUrl = "/subscription/android"
    const val aboutUsEndUrl = "/about/android"
    const val termsEndUrl = "/terms"
    const val privacyEndUrl = "/privacy"

    /**
     * Process-wide flags that start false and stay set until some code resets them.
     */
    var onStartPictureEvent = false
    var contactsIsLoading = false
    var trackServiceState = false
    var isCameFromDeeplink = false
    var appCameFromBackground = false
    var isDeeplinkForAdjust = false
    var isMainActivityOpen = false

    //adjust
    var adjustAttribution: AdjustAttribution? = null
    /**
     * Like the flags above, this starts false and keeps whatever value was last assigned.
     */
    var adjustFollow = false
    /**
     * Stays 0 until assigned.
     */
    var tempPurchaseTime = 0L
    var isInProgressForSubs = false
    /**
     * A second property name for isInProgressForSubs that reads and writes the same stored value.
     * Without the JvmName, its setter and the one generated for isInProgressForSubs would both
     * compile to setInProgressForSubs(Boolean), and the JVM signatures would clash.
     */
    @set:JvmName("updateInProgressForSubs")
    var inProgressForSubs: Boolean
        get() = isInProgressForSubs
        set(value) { isInProgressForSubs = value }
    /**
     * A Float that starts at 0f.
     */
    var userRating = 0f

    const val REWARDED_AD = "rewardedAd"
    const val REGULAR = "regular"
    const val DEVICE_TYPE = "android"
    const val CUSTOM_DEVICE_ID = "CUSTOM_DEVICE_ID"
    const val FILE_PATH_FOR_GUID = "/findnow"
    const val FILE_NAME_FOR_GUID = "guidforfindnow.txt"

    /**
     * Distinct Int codes, and lastAdType starts at TYPE_NULL (0).
     */
    const val TYPE_NULL = 0
    const val TYPE_ADMOST = 1
    const val TYPE_ADMOB = 2
    const val TYPE_FACEBOOK = 4

    /**
     * Long constants of 500, 1000 and 2000, so they can be passed straight to parameters that take
     * a Long.
     */
    const val CLICK_ITERVAL_500 = 500L
    const val CLICK_ITERVAL_1000 = 1000L
    const val CLICK_ITERVAL_2000 = 2000L

    const val EXTRA_NOTIFICATION_MESSAGE_KEY = "EXTRA_NOTIFICATION_MESSAGE_KEY"
    /**
     * Unlike the other keys, this value ends with an underscore.
     */
    const val INTENT_KEY_NOTIFICATION = "INTENT_KEY_NOTIFICATION_"
    const val EXTRA_NOTIFICATION_APPDESK_ITEMID = ""
    const val EXTRA_NOTIFICATION_TYPE_KEY = "EXTRA_NOTIFICATION_TYPE_KEY"
    const val EXTRA_NOTIFICATION_EVENT_TYPE = "EXTRA_NOTIFICATION_EVENT_TYPE"
    /**
     * Three distinct Int codes (823, 824, 825), with EXTRA_NO_ACTION set apart at 0.
     */
    const val EXTRA_FOLLOWER_REQ = 823
    const val EXTRA_FOLLOWED_REQ = 824
    const val EXTRA_APPDESK_REQ = 825
    const val EXTRA_NO_ACTION = 0


    // First Open Landing Flags.
    var firstLandingOpen = false
    /**
     * Starts false, with lastAdType beside it starting at TYPE_NULL.
     */
    var lastAdStatus = false
    var lastAdType = TYPE_NULL
    var imLanding = false
    var isRestored = false

    var showAdd = false

    /**
     * Starts true, unlike most of the flags in this object.
     */
    var adsShowAfterLanding = true
    var landingState = false
    var isPremiumActivityOpened = false
    /**
     * Works the same way as inProgressForSubs: it shares isPremiumActivityOpened's stored value,
     * and the JvmName avoids a clash with the setPremiumActivityOpened setter generated for that
     * property.
     */
    @set:JvmName("updatePremiumActivityOpened")
    var premiumActivityOpened: Boolean
        get() = isPremiumActivityOpened
        set(value) { isPremiumActivityOpened = value }

    /**
     * Declared as a nullable var, so it can be replaced or set to null at runtime, and readers
     * must handle null.
     */
    var BASE_URL: String? =
        "https://api.service.example"
    var BASE_URL_FOR_PAGE: String? =
        "https://service.example"
    /**
     * Empty until assigned.
     */
    var versionName = ""

    /**
     * Each tag's value matches its constant name exactly, spelling included, so tags compared as
     * strings must match exactly.
     */
    const val CREATE_PROFILE_FRAGMENT = "CREATE_PROFILE_FRAGMENT"
    const val INTRO_ACTIVITY = "INTRO_ACTIVITY"
    const val SHOW_CREATE_PROFILE_FRAGMENT = "SHOW_CREATE_PROFILE_FRAGMENT"
    const val PROFILE_FRAGMENT = "PROFILE_FRAGMENT"
    const val CONTACT_LIST_FRAGMENT = "CONTACT_LIST_FRAGMENT"
    const val USER_LIST_FRAGMENT = "USER_LIST_FRAGMENT"
    const val SEARCH_FRAGMENT = "SEARCH_FRAGMENT"
    const val MAP_FRAGMENT = "MAP_FRAGMENT"
    const val FOLLOW_FRAGMENT = "FOLLOW_FRAGMENT"
    const val SEND_INVITATION_FARGMENT = "SEND_INVITATION_FARGMENT"
    const val CONTACT_US_FRAGMENT = "CONTACT_US_FRAGMENT"
    const val SETTINGS_FRAGMENT = "SETTINGS_FRAGMENT"
    const val PREMIUM_DIALOG_FRAGMENT = "PREMIUM_DIALOG_FRAGMENT"
    const val ADVERTISEMENT_DIALOG_FRAGMENT = "ADVERTISEMENT_DIALOG_FRAGMENT"

    // Firebase log Keys
    const val FIREBASE_LOG_KEY_COUNTRY = "Country"
    const val FIREBASE_LOG_KEY_PRICE = "Price"
    const val FIREBASE_LOG_KEY_SUCCESS = "Success"
    const val FIREBASE_LOG_KEY_FAIL = "Fail"
    const val FIREBASE_LOG_KEY_FAIL_REASON = "Fail_Reason"
    const val FIREBASE_LOG_KEY_ECOMMERCE_FAIL = "Ecommerce_Fail"
    const val FIREBASE_LOG_KEY_DEEPLINK = "Deeplink"
    const val FIREBASE_LOG_KEY_SCREEN_NAME = "Screen_Name"
    const val FIREBASE_LOG_KEY_PURCHASE_OPEN = "purchase_open"

    // Add Fabric Log
    const val FABRIC_LOG_ERROR_TYPE = "errorType"
    const val FABRIC_LOG_FACEBOOK_DEEP_LINK = "Facebook Deep Link"
    const val FABRIC_LOG_FIREBASE_DEEP_LINK = "Firebase Deep Link"
    const val FABRIC_LOG_INVITATION = "invite"
    const val FABRIC_LOG_REQUEST = "request"
    const val FABRIC_LOG_SEARCH = "search"
    const val FABRIC_LOG_SALE_ROUTE_PAGE = "saleRoutePage"
    const val FABRIC_LOG_PRODUCT_TITLE = "productTitle"
    const val FABRIC_LOG_IS_INVITATION_OR_REQUEST = "isInvitationOrRequest"
    const val FABRIC_LOG_REQGION_CODE = "regionCode"

    const val FABRIC_LOG_IS_SUCESSS = "isSuccess"
    const val FABRIC_LOG_RATING = "Rate  Us"

    const val FABRIC_LOG_BASE_ONCREATE = "Base Oncreate"
    const val FABRIC_LOG_MAIN_ACTIVITY = "Main Activity"
    const val FABRIC_LOG_SPLASH_ACTIVITY = "Splash Activity"
    const val FABRIC_LOG_WEBWIEW_ACTIVITY = "Web View Activity"
    const val FABRIC_LOG_GUIDE_ACTIVITY = "Intro Contact"
    const val FABRIC_LOG_PREMIUM_ACTIVITY = "Intro Premium"
    const val FABRIC_LOG_IN_APP_PREMIUM_FRAGMENT = "InApp Premium"
    const val FABRIC_LOG_REWARDED_VIDEO_COMPLETED = "Rewarded video completed"
    const val FABRIC_LOG_REWARDED_VIDEO_INTERRUPTED = "Rewarded video interrupted"
    const val FABRIC_LOG_PROFILE_FRAGMENT = "Profile Tab"
    const val FABRIC_LOG_ORDER_ITEM_NAME_MONTHLY = "Monthly FindNow Subscription"
    const val FABRIC_LOG_FAILED_PURCHASE_V2 = "Failed Purchase V2"
    const val FABRIC_LOG_IS_SERVER_ERROR_V2 = "isServerError V2"
    const val FABRIC_LOG_INTRO_ACTIVITY = "Intro Info"
    const val FABRIC_LOG_SHOW_CREATE_PROFILE_ACTIVITY = "Show Create Profile Tab"
    const val FABRIC_LOG_CREATE_PROFILE_FRAGMENT = "Create Profile Tab"
    const val FABRIC_LOG_USER_LIST_FRAGMENT = "Users Tab"
    const val FABRIC_LOG_SEARCH_FRAGMENT = "Search Tab"
    const val FABRIC_LOG_MAP_FRAGMENT = "Map Tracker Tab"
    const val FABRIC_LOG_FOLLOW_FRAGMENT = "Follow Tab"
    const val FABRIC_LOG_CONTACT_LIST_FRAGMENT = "Phone Contacts"
    const val FABRIC_LOG_SEND_INVITATION_FARGMENT = "Send Invitation Tab"
    const val FABRIC_LOG_SETTINGS_FRAGMENT = "Settings Tab"
    const val FABRIC_LOG_CONTACT_US_FRAGMENT = "Contact Us Tab"
    const val FABRIC_LOG_RATING_GIFT_SUBS_COMPLETED = "Raiting Gift Subscription"

    //Shared Preferences Values
    const val PREF_KEY_FOR_APP = "PREF_FOR_FINDNOW"
    const val PREF_KEY_FOR_TOKEN = "PREF_KEY_FOR_TOKEN"
    const val PREF_KEY_FOR_GUID = "PREF_KEY_FOR_GUID"
    const val PREF_KEY_FOR_LOGIN_STATUS = "PREF_KEY_FOR_LOGIN_STATUS"
    const val PREF_KEY_PROFILE = "PREF_KEY_PROFILE"
    const val PREF_KEY_NOTIFICATION_TOKEN = "PREF_KEY_NOTIFICATION_TOKEN"
    const val PREF_KEY_PHONE_NUMBER = "PREF_KEY_PHONE_NUMBER"
    const val PREF_KEY_DEVICE_LANG = "PREF_KEY_DEVICE_LANG"
    const val PREF_KEY_PROFILE_IMAGE_URL = "PREF_KEY_PROFILE_IMAGE_URL"
    const val PREF_KEY_CACHE_CONTACTS = "PREF_KEY_CACHE_CONTACTS"
    const val PREF_KEY_IS_CONTACTS_CACHED = "PREF_KEY_IS_CONTACTS_CACHED"
    const val PREF_KEY_AD_SHOWED_TIME = "PREF_KEY_AD_SHOWED_TIME"
    const val PREF_KEY_AD_SHOWED_TIME_FOR_FIRST = "PREF_KEY_AD_SHOWED_TIME_FOR_FIRST"
    const val PREF_KEY_PREMIUM_PAGE_CLOSE_COUNT = "PREF_KEY_PREMIUM_PAGE_CLOSE_COUNT"
    const val PREF_KEY_INTRO_IS_DONE = "PREF_KEY_INTRO_IS_DONE"
    const val PREF_KEY_GET_CONTACTS_IS_DONE = "PREF_KEY_GET_CONTACTS_IS_DONE"

    const val PREF_KEY_PERMISSION_CONTACTS = "PREF_KEY_PERMISSION_CONTACTS"
    const val PREF_KEY_PERMISSION_CAMERA = "PREF_KEY_PERMISSION_CAMERA"
    const val PREF_KEY_PERMISSION_MEDIA_LIBRARY = "PREF_KEY_PERMISSION_MEDIA_LIBRARY"
    const val PREF_KEY_PERMISSION_LOCATION = "PREF_KEY_PERMISSION_LOCATION"
    const val PREF_KEY_PERMISSION_NOTIFICATION = "PREF_KEY_PERMISSION_NOTIFICATION"

    const val PREF_KEY_AUTH_SBS_JSON = "PREF_KEY_AUTH_SBS_JSON"
    const val PREF_KEY_FOR_USER_AGENT = "PREF_KEY_FOR_USER_AGENT"

    const val KEY_FOR_CANCELED_PAYMENT = "KEY_FOR_CANCELED_PAYMENT"

    const val PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID"
    const val PREF_KEY_LANG_VERSION = "PREF_KEY_LANG_VERSION"
    const val PREF_KEY_LAST_LANG_VERSION = "PREF_KEY_LAST_LANG_VERSION"
    const val PREF_KEY_RATE_SEARCH_SENDED_TIME = "PREF_KEY_RATE_SEARCH_SENDED_TIME"
    const val PREF_KEY_RATE_SEARCH_SENDED_COUNT = "PREF_KEY_RATE_SEARCH_SENDED_COUNT"
    const val PREF_KEY_RATE_INVITE_SENDED_TIME = "PREF_KEY_RATE_INVITE_SENDED_TIME"
    const val PREF_KEY_RATE_DEEPLINK_SENDED_TIME = "PREF_KEY_RATE_DEEPLINK_SENDED_TIME"
    const val PREF_KEY_CONTACTS_SENDED_TIME = "PREF_KEY_CONTACTS_SENDED_TIME"
    const val PREF_KEY_IS_RATE_US_OPENED_BEFORE = "PREF_KEY_IS_RATE_US_OPENED_BEFORE"
    const val PREF_KEY_LOCALIZATION_LIST = "PREF_KEY_LOCALIZATION_LIST"
    const val PREF_KEY_NOTIFICATION_DIALOG_SHOWED_TIME =
        "PREF_KEY_NOTIFICATION_DIALOG_SHOWED_TIME"

    //Ad network names
    const val AD_TYPE_ADMOST = "Admost"
    const val AD_TYPE_ADMOB = "Admob"
    const val AD_TYPE_FACEBOOK = "Facebook"


    /**
     * The value ends with a trailing space.
     */
    const val ADS_NOT_SHOWN_FOR_LANDING = "Ads Not Shown - Landing not open "

    const val SERVICE_DESCRIPTION = "SERVICE_DESCRIPTION"
    const val SUCCESS_MESSAGE_FOR_CLICK_EVENT = "SUCCESS_MESSAGE_FOR_CLICK_EVENT"

    var onBackground = false
    var onForeground = false
    /**
     * Stays null until a FirebaseRemoteConfig instance is assigned, so callers must check for null
     * first.
     */
    var mRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Both the map and its keys and values may be null.
     */
    var localizationMap: MutableMap<String?, String?>? = null
    var circleType = "friendship"
    var landingOnInitFlow = true
    var foregroundActivity = ""
    var firstAppLanding = false
    var firstAppCreate = false
    /**
     * A read-only val list holding one entry, so it cannot grow at runtime.
     */
    val adProhibitionList = listOf("CommonPremiumActivity")

    /**
     * A Bitmap referenced from this singleton stays reachable, and so stays in memory, until the
     * field is set back to null.
     */
    var tempUserBitmap: Bitmap? = null

    var warningScreenState = true
    var introScreenState = true
    var SHOW_CREATEAPP = ""
    /**
     * These vars start out holding key-like strings rather than empty strings, and keep them until
     * something reassigns them.
     */
    var carrierName = "PREF_KEY_FOR_CARRIER_NAME"
    var carrierCountryCode = "PREF_KEY_FOR_COUNTRY_CODE"
    var carrierNetworkCode = "PREF_KEY_FOR_CARRIER_CODE"
    var deviceId = "PREF_KEY_FOR_DEVICE_ID"
    var gpsAdid = ""
    var androidId = ""
    var adjustId = ""

    var token = ""
    /**
     * Starts as a FollowResult(null, null) object rather than null, so a non-null check alone does
     * not show that real profile data has been loaded.
     */
    var profileDetails: FollowResult? = FollowResult(null, null)
    var accountInformation: AccountInfo? = null
    var screenWidth = 0

    /**
     * Empty until assigned.
     */
    var guID: String = ""

    var userAgentValue = "default_user_agent"


    /**
     * Like tempUserBitmap, these bitmaps stay in memory for as long as these fields reference
     * them.
     */
    var userImageAsBitmap: Bitmap? = null
    var friendImageAsBitmap: Bitmap? = null

    var currentLocation: LocationInfo? = null

    /**
     * Starts at 3.
     */
    var massPointForRating = 3


    /**
     * Starts at 0.
     */
    var facebookChangePriorityCounter = 0


    /**
     * Ad network keys and IDs, all empty strings until assigned at runtime.
     */
    var admobInitKey = ""
    var admobUnitKey = ""
    var admobBannerUnitKey = ""
    var admostInitId = ""
    var admostUnit = ""
    var facebookPlacement = ""
    var facebookBannerPlacement = ""
    var rewardedInitKey = ""
    var rewardedUnitKey = ""
    var rewardedZoneId = ""
    /**
     * Starts at 1, not 0.
     */
    var adHeightForBanner = 1

    /**
     * A val, so the list reference never changes, but its contents can be changed from anywhere.
     */
    val addLine = ArrayList<Int>()

    var adInfo: Advertisement? = null

    var phoneCache = ""

    /**
     * Starts true.
     */
    var firstAdsIns = true

    /**
     * Both timestamps come from System.currentTimeMillis() when the object is first initialised,
     * so their difference is 0 or a few milliseconds until one of them is reassigned.
     */
    var startAdRequestTime = System.currentTimeMillis()
    var stopAdRequestTime = System.currentTimeMillis()

    /**
     * Nullable, with "default" as its starting value.
     */
    var landingTypeRemoteConfig: String? = "default"
}
