/*
 * Immutable splash status; every field defaults to false or null, so SplashState() gives the
 * default value.
 */
package com.teldetro.aresx.splash

data class SplashState(
    val init: Boolean = false,
    val aresUpdate: AppUpdateType? = null,
    val googleInAppUpdate: GoogleInAppUpdate? = null,
    val referrals: Boolean = false,
    val serviceException: String? = null
)
