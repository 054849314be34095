package com.teldetro.aresx.splash

/**
 * Data class representing the type of app update available.
 * @property softUpdate Whether a soft update is available.
 * @property forceUpdate Whether a force update is available.
 */
data class AppUpdateType(
    val softUpdate: Boolean? = false,
    val forceUpdate: Boolean? = false,
)
