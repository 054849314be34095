/*
 * Holds endpoint paths, server error codes, request action and permission keys, deep link schemes
 * and reward keys in one shared object. All paths start with a slash. Error codes are strings that
 * match the "errorCode" field of a response's meta. The three var fields can be reassigned at
 * runtime, and every caller in the process sees the change.
 */
package com.lanberex.findnow.data

object ApiConstants {

    const val initializer = "/init"
    const val preSettings = "/pre-settings"
    const val profile = "/profile"
    const val search = "/search"
    /**
     * This path includes a fixed file name with a size suffix, not just a directory.
     */
    const val profileImg = "/profile-img/filename-400x.jpeg"
    const val register = "/register"
    const val query = "/query"
    const val sendDeeplink = "/deeplink"
    const val request = "/request"
    const val permission = "/permission"
    const val rgtbddy = "/rgtbddy"
    const val evteTra = "/verify-kit"
    const val giftSubscribe = "/gift-subscribe"

    const val verify: String = "/verify"
    const val msisdn: String = "/msisdn"
    const val advertisement: String = "/advertisement"
    const val rate: String = "/rate"
    const val contactUs: String = "/contactus"
    const val checkPremiumState: String = "/check-premium-state"
    const val languages: String = "/languages"
    const val localization: String = "/localization"


    const val profilePhotoUpload: String = "/uppimg"

    const val subscribe: String = "/subscribe"


    const val NAME = "name"
    const val STATUS = "status"


    // Response Codes
    const val NOT_FIND_ERROR_CODE:String = "404001"
    const val BAD_REQUEST_ERROR_CODE:String = "400000"
    const val AUTH_ERROR_CODE:String = "403001"
    /**
     * DecrypteInterceptor turns this code and AUTH_ERROR_CODE into the HTTP status of a response,
     * so 404002 or 403001 reach the caller as status codes.
     */
    const val FAMILY_LIMIT_FULL: String ="404002"
    const val UNKNOWN_ERROR_CODE:String = "600"
    /**
     * A var, so the default text can be replaced at runtime.
     */
    var UNKNOWN_ERROR_MESSAGE:String = "Unknown Error"



    var AUTH_ERROR_MESSAGE:String = "Something get wrong, please try again!"

    // Requests header parameter
    const val REQUEST_ACTION_FOLLOW = "followUser"
    const val REQUEST_ACTION_REJECT = "reject"
    const val REQUEST_ACTION_BLOCK = "block"
    const val REQUEST_ACTION_UNFOLLOW = "unfollow"
    const val REQUEST_ACTION_ACCEPT = "accept"

    // Permissions header parameter
    const val keyForLocationtPermission = "location_always"
    const val keyForCameraPermission = "camera"
    const val keyForNotificationPermission = "notifications"
    const val keyForContactsPermission = "contacts"
    const val keyForMediaLibraryPermission = "media_library"


    //Push
    const val KEY_DEEPLINK = "rafindnow://go"
    const val KEY_DEEPLINK_FOLLOWCIRCLE = "followcircle://go"
    /**
     * Starts empty and can be set at runtime; readers see whatever value was stored last.
     */
    var deepLink:String = ""
    const val PUSH_TOKEN = "push_token"

    //Reward Request Keys
    const val KEY_REWARD_FOR_REWARDED_VIDEOS = "rewardedAd"
    const val KEY_REWARD_FOR_RATING = "rate"


}
