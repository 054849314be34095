/*
 * Holds the title and URL for the web view screen. Each load method overwrites both with localized
 * static key values, so the latest call wins, and the fragment reads them right after making it.
 */
package com.lanberex.findnow.view.fragment.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val aresXLocalization: AresXLocalization
) : ViewModel() {
    /**
     * Both fields are nullable, so whatever the localization lookup returns is passed on as a
     * navigation argument.
     */
    var urlForWebView: String? = ""
    var titleForWebView: String? = ""

    fun onAboutUsLoad(context: Context) {
        titleForWebView = aresXLocalization.getStaticKeyValue(
            "SCENES_SETTINGS_ABOUT_SPOT"
        )
        urlForWebView = aresXLocalization.getStaticKeyValue(
            "SCENES_SETTINGS_ABOUT_US_ANDROID_LINK"
        )
    }

    fun onPrivacyLoad(context: Context) {
        titleForWebView = aresXLocalization.getStaticKeyValue(
            "SCENES_SETTINGS_PRIVACY_POLICY_SPOT"
        )
        urlForWebView = aresXLocalization.getStaticKeyValue(
            "SCENES_SETTINGS_PRIVACY_POLICY_ANDROID_LINK"
        )
    }

    fun onTermsLoad(context: Context) {
        titleForWebView = aresXLocalization.getStaticKeyValue(
            "SCENES_SETTINGS_TERMS_OF_USE_SPOT"
        )
        urlForWebView = aresXLocalization.getStaticKeyValue(
            "SCENES_SETTINGS_TERMS_OF_USE_ANDROID_LINK"
        )
    }
}
