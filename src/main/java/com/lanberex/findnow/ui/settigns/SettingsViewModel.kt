/*
 * Holds the settings screen state: a LiveData of localized labels, the URL path and title for the
 * next web page, and a click pulse that the fragment observes. Each click handler writes the title
 * and path first and sets the pulse only afterwards, because the observer reads both back
 * synchronously when it fires. setSettingsScreenModel() logs a view event to Answers and Facebook
 * and rebuilds the labels from Constants.localizationMap. contactUs hands off to KatanaControl
 * with an OkHttp interceptor list and the current token.
 */
package com.lanberex.findnow.ui.settigns

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.data.KatanaDecrypteInterceptor
import com.lanberex.findnow.data.KatanaEncrypteInterceptor
import com.lanberex.findnow.data.model.screenmodels.SettingsScreenModel
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.teldetro.katana.KatanaControl
import com.teldetro.katana.models.KatanaModel
import okhttp3.Interceptor
import java.util.Locale

class SettingsViewModel constructor(private val logger: AppEventsLogger, private val pref: SharedPreferences) : ViewModel() {

    /**
     * Replacing this through the one-argument setter leaves any observers already attached to the
     * old instance on that old instance.
     */
    private var settingsScreenModel = MutableLiveData<SettingsScreenModel>()
    private var endUrlForWebViewActivityIntent: String = ""
    private var titleForWebViewActivityIntent: String = ""
    /**
     * Only ever set to true. LiveData still notifies active observers on every assignment, so each
     * repeated click fires.
     */
    private val isClicked: MutableLiveData<Boolean> = MutableLiveData()


    fun getSettingsScreenModel(): MutableLiveData<SettingsScreenModel> = settingsScreenModel

    fun setSettingsScreenModel(settingsScreenModel: MutableLiveData<SettingsScreenModel>) {
        this.settingsScreenModel = settingsScreenModel
    }

    fun getTitleForWebViewActivityIntent() = titleForWebViewActivityIntent

    fun setTitleForWebViewActivityIntent(titleForWebViewActivityIntent: String) {
        this.titleForWebViewActivityIntent = titleForWebViewActivityIntent
    }

    fun getEndUrlForWebViewActivityIntent() = endUrlForWebViewActivityIntent

    fun setEndUrlForWebViewActivityIntent(endUrlForWebViewActivityIntent: String) {
        this.endUrlForWebViewActivityIntent = endUrlForWebViewActivityIntent
    }

    fun isClicked() = isClicked

    /**
     * Each label is null when the localization map is null or lacks the key.
     */
    fun setSettingsScreenModel() {

        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Settings Tab"));
        val params = Bundle()
        // Facebook's viewed-content event carries its own event name as the parameter key, with
        // the tab name as the value.
        params.putString(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Settings Tab")
        logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)

        settingsScreenModel.value = SettingsScreenModel(
                Constants.localizationMap?.get(LocalizationConstants.settingsIitle),
                Constants.localizationMap?.get(LocalizationConstants.settingsItemAbout),
                Constants.localizationMap?.get(LocalizationConstants.settingsItemUseTerms),
                Constants.localizationMap?.get(LocalizationConstants.settingsItemPrivacyTerms),
                Constants.localizationMap?.get(LocalizationConstants.settingsItemContact),
                Constants.localizationMap?.get(LocalizationConstants.settingsItemSubscription)
        )
    }

    /**
     * The token is read from Constants at call time, and the context comes from FacebookSdk rather
     * than from any activity.
     */
    fun contactUs(): Unit {

        var katanaModel = KatanaModel()
        var listOfKatanaModel = ArrayList<Interceptor>()
        listOfKatanaModel.add(KatanaDecrypteInterceptor())
        listOfKatanaModel.add(KatanaEncrypteInterceptor(pref))
        katanaModel.apply {
            colorFirst = R.color.colorPrimary
            messageIcon = R.mipmap.ic_launcher_round
            baseUrl = "https://api.app.example"
            token = Constants.token
        }

        KatanaControl
                .start(FacebookSdk.getApplicationContext(), katanaModel, listOfKatanaModel);
    }

    fun onAboutUsClicked() {
        Logger.d("onAboutUsClicked ")
        // With no localized text, the previous title is kept. Example: versionName 1.2.3 under an
        // English locale gives /about/android?os=android&version=1.2.3&lang=en.
        Constants.localizationMap?.get(LocalizationConstants.settingsItemAbout)?.let {
            titleForWebViewActivityIntent = it
        }
        endUrlForWebViewActivityIntent = "/about/android?os=android&version=${Constants.versionName}&lang=${Locale.getDefault().language}"
        // Set last, because setValue on the main thread delivers to an active observer
        // synchronously, and that observer reads the fields just written.
        isClicked.value = true
    }

    fun onPrivacyClicked() {
        Logger.d("onPrivacyClicked ")
        Constants.localizationMap?.get(LocalizationConstants.settingsItemPrivacyTerms)?.let {
            titleForWebViewActivityIntent = it
        }
        // Unlike the about and subscription paths, the privacy and terms paths carry no /android
        // segment.
        endUrlForWebViewActivityIntent = "/privacy?os=android&version=${Constants.versionName}&lang=${Locale.getDefault().language}"
        isClicked.value = true
    }

    fun onSubscriptionClicked() {
        Logger.d("onSubscriptionClicked ")
        Constants.localizationMap?.get(LocalizationConstants.settingsItemSubscription)?.let {
            titleForWebViewActivityIntent = it
        }
        endUrlForWebViewActivityIntent = "/subscription/android?os=android&version=${Constants.versionName}&lang=${Locale.getDefault().language}"
        isClicked.value = true
    }

    fun onTermsClicked() {
        Logger.d("onTermsClicked ")
        Constants.localizationMap?.get(LocalizationConstants.settingsItemUseTerms)?.let {
            titleForWebViewActivityIntent = it
        }
        endUrlForWebViewActivityIntent = "/terms?os=android&version=${Constants.versionName}&lang=${Locale.getDefault().language}"
        isClicked.value = true
    }

    fun changeProStuation() {
        // Flips isPro in place. Throws NullPointerException when no account information is loaded.
        Constants.accountInformation!!.isPro = !Constants.accountInformation!!.isPro
    }
}
