/*
 * Holds app-wide string keys and numeric codes, plus mutable process-wide state read and written
 * from anywhere: remote config, current location, settings and landing, back-press and screen
 * flags.
 */
package com.lanberex.findnow.helper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanberex.findnow.model.LocationInfo
import com.lanberex.findnow.model.response.SettingsData

object FindNowConstants {
    const val MY_CONTACTS_TAB_1 = "my_contacts_tab_1"
    const val MY_CONTACTS_TAB_2 = "my_contacts_tab_2"
    const val USER = "user"
    const val SHOULD_VERIFY_KIT = "should_verify_kit"
    const val LANGUAGE = "language"
    const val USER_PHONE = "user_phone"
    const val CURRENT_DEEP_LINK_PLATFORM = "current_deeplink_platform"

    const val PREF_KEY_AD_SHOWED_TIME = "PREF_KEY_AD_SHOWED_TIME"
    const val PREF_KEY_AD_SHOWED_TIME_FOR_FIRST = "PREF_KEY_AD_SHOWED_TIME_FOR_FIRST"

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mRemoteConfig: FirebaseRemoteConfig
    var currentLocation: LocationInfo? = null
    /**
     * Null until assigned; readers must handle the null case.
     */
    var settings: SettingsData? = null
    var startShowLanding = false
    var adsShowAfterLanding: Boolean = true
    var canBackPressed: Boolean = true

    var circleType: CircleType = CircleType.FAMILIY

    const val API_LIMIT_ERROR_CODE = 404002
    const val MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1000

    var trackServiceState = false
    var introScreenState = false
    var warningScreenState = false
}
