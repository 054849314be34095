package com.teldetro.aresx.splash

/**
 * Data class representing the availability of in-app updates for Google Play.
 * @property inAppUpdateAvailable Indicates whether an in-app update is available or not.
 * @property isImmediateAllowed Indicates whether an immediate update is allowed or not.
 * @property isFlexibleAllowed Indicates whether a flexible update is allowed or not.
 */
data class GoogleInAppUpdate(
    val inAppUpdateAvailable: Boolean? = null,
    val isImmediateAllowed: Boolean? = null,
    val isFlexibleAllowed: Boolean? = null,
)
