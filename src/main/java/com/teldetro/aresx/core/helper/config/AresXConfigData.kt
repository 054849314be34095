/*
 * Settings the app supplies; defaults let callers omit the ads auto-init, device-language and
 * region options.
 */
package com.teldetro.aresx.core.helper.config

data class AresXConfigData(
    val baseApiUrl: String?,
    var deviceId: String?,
    val isFastSplash: Boolean,
    val serviceSecureCode: String?,
    val appVersion: String?,
    val isDebuggable: Boolean?,
    val heraApiKey: String?,
    val momusAppKey: String?,
    val adsAutoInit: Boolean = true,
    val useDeviceLanguage: Boolean = false,
    val downloadedFromStore: Boolean,
    val deviceRegion: String? = null
)
