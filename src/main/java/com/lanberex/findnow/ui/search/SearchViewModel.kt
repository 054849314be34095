package com.lanberex.findnow.ui.search

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.SearchEvent
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.modelforpost.ContactForPost
import com.lanberex.findnow.data.model.remote.modelforpost.GiftSubsForRaitingModel
import com.lanberex.findnow.data.model.remote.modelforpost.RatePostModel
import com.lanberex.findnow.data.model.remote.modelforpost.SearchForPost
import com.lanberex.findnow.data.model.remote.searchresponses.SearchResult
import com.lanberex.findnow.data.model.screenmodels.SearchScreenModel
import com.lanberex.findnow.data.repository.GuideRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.data.repository.SearchRepository
import com.lanberex.findnow.extentions.charCountIsOkeyForPhoneNumber
import com.lanberex.findnow.extentions.isValidPhone
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PermissionManager
import com.lanberex.findnow.utils.helper.PreferenceHelper

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.custom.async

class SearchViewModel(
    private val searchRepository: SearchRepository,
    val guideRepository: GuideRepository,
    private val profileRepository: ProfileRepository,
    private val premiumRepository: PremiumRepository,
    private val permissionManager: PermissionManager,
    private val logger: AppEventsLogger,
    private val sharedPref: SharedPreferences
) :
        ViewModel() {

    val apiError = MutableLiveData<ApiError>()
    val isLoading = MutableLiveData<Boolean>()
    val isDeeplinkState = MutableLiveData<Boolean>()
    val apiFailure = MutableLiveData<String>()
    val apiResponse = MutableLiveData<SearchResult>()
    val contactList = MutableLiveData<List<ContactForPost>?>()
    val phoneValidationText = MutableLiveData<String?>()
    val apiRateResponse = MutableLiveData<Meta>()
    val showRateProDialog = MutableLiveData<Boolean>()
    val circleType = MutableLiveData<String>()
    /**
     * This must stay consistent with countryCodeAsNumber. The region goes to the search request,
     * while the dial code is used in checkPhoneNumberHasCurrentUser.
     */
    var countryCodeForQuery = "TR"
    var countryCodeAsNumber: String = "+90"
    var searchScreenModel: MutableLiveData<SearchScreenModel> = MutableLiveData()
    var entiredNumberIsSameWithCurrentUser: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Clears the loading flag together with publishing the contacts. A null list is passed through
     * unchanged.
     */
    fun updateUI(contacts: List<ContactForPost>?) {
        this.contactList.value = contacts
        isLoading.value = false
    }

    /**
     * A number that passes isValidPhone but fails the length check gets the "text not valid"
     * message. Any other number gets the "phone number not valid" message. If the localization map
     * is null, the text posted is null.
     */
    fun checkAndConfirmPhoneNumber(phone: String) {
        if (phone.isValidPhone() && phone.charCountIsOkeyForPhoneNumber()) {
            doSearchWithPhone(phone)
        } else {
            if (phone.isValidPhone()) {
                phoneValidationText.value =
                        Constants.localizationMap?.get(LocalizationConstants.alertSearchTitleTextNotValid)
            } else {
                phoneValidationText.value =
                        Constants.localizationMap?.get(LocalizationConstants.alertSearchPhoneNumberNotValidTitle)
            }
        }
    }

    /**
     * Returns null instead of throwing if serialization fails. The TypeToken keeps the element
     * type of the list.
     */
    fun convertFromContactListToJson(contacts: List<ContactForPost>): String? {
        try {
            val gson = Gson()
            val listType = object : TypeToken<List<ContactForPost>>() {}.type
            val result = gson.toJson(contacts, listType)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null if serialization fails.
     */
    fun convertFromUserToJson(user: SearchResult): String? {
        try {
            val gson = Gson()
            val result = gson.toJson(user, SearchResult::class.java)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Sets isLoading through .value, so it must be called on the main thread. The search sends
     * Constants.circleType, not the circleType LiveData.
     */
    fun doSearchWithPhone(phone: String) {
        isLoading.value = true
        sendSearchEvent()
        searchRepository.getApiService()
                .search(SearchForPost(phone, countryCodeForQuery, Constants.circleType))
                .enqueue(
                        searchUserCallback(
                                searchRepository,
                                this
                        )
                )
    }

    /**
     * Unlike updateValues, this also logs the content view events and sets the deep link state.
     * The screen model is posted, but isDeeplinkState is set through .value, which requires the
     * main thread.
     */
    fun setSearchScreenModel() {
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Search Tab"))
        val bundle = Bundle()
        bundle.putString("fb_mobile_content_view", "Search Tab")
        logger.logEvent("fb_mobile_content_view", bundle)
        val screenModel = SearchScreenModel(
                searchTitle = Constants.localizationMap?.get(LocalizationConstants.searchTitle),
                description = Constants.localizationMap?.get(LocalizationConstants.searchDescription),
                searchButton = Constants.localizationMap?.get(LocalizationConstants.searchButtonSearch),
                doneImeActionLabel = Constants.localizationMap?.get(LocalizationConstants.searchButtonKeyboardDone),
                editTextHint = Constants.localizationMap?.get(LocalizationConstants.searchTextBoxSearch),
                searchAnnonationUserLocation = Constants.localizationMap?.get(LocalizationConstants.searchAnnonationUserLocation),
                searchFavoritePersonPinTitle = Constants.localizationMap?.get(LocalizationConstants.searchFriendship),
                searchFamilyPersonPinTitle = Constants.localizationMap?.get(LocalizationConstants.searchFamily),
                searchSecondPinTitle = Constants.localizationMap?.get(LocalizationConstants.searchFamilyTitle),
                searchSecondPinDescription = Constants.localizationMap?.get(LocalizationConstants.searchFamilyDescription),
                locationPermissionTitle = Constants.localizationMap?.get(LocalizationConstants.locationPermission),
                settingsIitle = Constants.localizationMap?.get(LocalizationConstants.settingsIitle)

        )
        searchScreenModel.postValue(screenModel)
        isDeeplinkState.value = Constants.isDeeplinkForAdjust
    }

    /**
     * Rebuilds the same labels without logging anything, so it can be called again after the
     * localization map changes.
     */
    fun updateValues() {
        val screenModel = SearchScreenModel(
                searchTitle = Constants.localizationMap?.get(LocalizationConstants.searchTitle),
                description = Constants.localizationMap?.get(LocalizationConstants.searchDescription),
                searchButton = Constants.localizationMap?.get(LocalizationConstants.searchButtonSearch),
                doneImeActionLabel = Constants.localizationMap?.get(LocalizationConstants.searchButtonKeyboardDone),
                editTextHint = Constants.localizationMap?.get(LocalizationConstants.searchTextBoxSearch),
                searchAnnonationUserLocation = Constants.localizationMap?.get(LocalizationConstants.searchAnnonationUserLocation),
                searchFavoritePersonPinTitle = Constants.localizationMap?.get(LocalizationConstants.searchFriendship),
                searchFamilyPersonPinTitle = Constants.localizationMap?.get(LocalizationConstants.searchFamily),
                searchSecondPinTitle = Constants.localizationMap?.get(LocalizationConstants.searchFamilyTitle),
                searchSecondPinDescription = Constants.localizationMap?.get(LocalizationConstants.searchFamilyDescription),
                locationPermissionTitle = Constants.localizationMap?.get(LocalizationConstants.locationPermission),
                settingsIitle = Constants.localizationMap?.get(LocalizationConstants.settingsIitle)
        )
        searchScreenModel.postValue(screenModel)
    }

    fun changePermissionStatus(permissionName: String, permissionStatus: Int) {
        permissionManager.changePermissionStatus(permissionName, permissionStatus)
    }


    fun isBuildTypeFollowCircle(): Boolean = false

    fun sendSearchEvent() {
        Answers.getInstance()
                .logSearch(
                        SearchEvent()
                                .putQuery("search")
                                .putCustomAttribute("regionCode", countryCodeForQuery)
                )
        val bundle = Bundle()
        bundle.putString("regionCode", countryCodeForQuery)
        logger.logEvent("fb_mobile_search", bundle)
    }

    /**
     * Returns false when the profile has no phone number. Otherwise the typed number is prefixed
     * with countryCodeAsNumber before matching, e.g. "05321234567" under "+90" becomes
     * "+905321234567".
     */
    fun checkPhoneNumberHasCurrentUser(entriedPhoneNumber: String): Boolean {
        val phoneNumberFromEdittext = entriedPhoneNumber
        val currentUsePhoneNumber = Constants.profileDetails?.profileResult?.phoneNumber
        currentUsePhoneNumber?.let {
            // Turkish numbers may be typed with a leading trunk zero
            val phoneNumberForCuurentUse: String = if (countryCodeAsNumber == "+90") {
                if (phoneNumberFromEdittext.startsWith("0")) {
                    countryCodeAsNumber + phoneNumberFromEdittext.substring(1)
                } else
                    countryCodeAsNumber + phoneNumberFromEdittext
            } else {
                countryCodeAsNumber + phoneNumberFromEdittext
            }

            Logger.d(" Edittext: ${phoneNumberForCuurentUse.trim()} currentUsePhoneNumber?.let ${it.trim()}", *arrayOf<Any>())
            // This is a containment test, not equality, so any stored number that appears inside
            // the built number counts as a match. Both sides are trimmed first.
            if (phoneNumberForCuurentUse.trim().contains(it.trim()))
                return true
        }
        return false
    }

    /**
     * Does nothing without an account token. The rating is truncated toward zero, so 4.9 is sent
     * as 4.
     */
    fun rateUsRequest(count: Float) {
        Constants.accountInformation?.token?.let { token ->
            isLoading.value = true
            profileRepository.getApiService()
                    .rateRequest(RatePostModel(token, count.toInt()))
                    .enqueue(
                            rateUsCallback(
                                    profileRepository,
                                    this
                            )
                    )
        }
    }

    fun doGiftSubscription(ratePoint: Int) {
        isLoading.value = true
        val giftSubsForRaitingModel = GiftSubsForRaitingModel(
                "rate",
                ratePoint
        )
        premiumRepository.getApiService()
                .giftSubscribe(giftSubsForRaitingModel)
                .enqueue(
                        giftSubscribeCallback(
                                premiumRepository,
                                this
                        )
                )
    }

    fun isLastSendedTimeLongerThanRequestedDuration(): Boolean {
        // The stored time defaults to 0L until saveLastRateSendedTime has run. The !! throws if
        // the helper returns null.
        val lastSendedTime = PreferenceHelper.get(sharedPref, "PREF_KEY_RATE_SEARCH_SENDED_TIME", 0L)!!
        val timeDuration = TimeUnit.HOURS
        // The interval is counted in hours and defaults to 24 without account settings.
        val intervalValue = Constants.accountInformation?.raiting?.interval ?: 24
        return AppUtils.calculatePassedTime(lastSendedTime, timeDuration, intervalValue)
    }

    fun saveLastRateSendedTime() = PreferenceHelper.set(sharedPref, "PREF_KEY_RATE_SEARCH_SENDED_TIME", System.currentTimeMillis())
    fun saveLastRateSendedCount() {
        // This read-increment-write is not atomic, so two calls running at once can record a
        // single increment.
        val lastRateSendedCount = PreferenceHelper.get(sharedPref, "PREF_KEY_RATE_SEARCH_SENDED_COUNT", 0)!!
        PreferenceHelper.set(sharedPref, "PREF_KEY_RATE_SEARCH_SENDED_COUNT", lastRateSendedCount + 1)
    }

    /**
     * All three conditions must hold. Without account settings, the show limit defaults to 2 and
     * the deep link flag to false, so the result is false.
     */
    fun getDeeplinkRateStatus(): Boolean {
        return (
                isLastSendedTimeLongerThanRequestedDuration() &&
                (PreferenceHelper.get(sharedPref, "PREF_KEY_RATE_SEARCH_SENDED_COUNT", 0)!! <
                    (Constants.accountInformation?.raiting?.maxShowCount
                        ?: 2)) &&
                Constants.accountInformation?.raiting?.isRateDeepLink ?: false
                )
    }

    /**
     * Since isBuildTypeFollowCircle returns false, this yields 0.0025.
     */
    fun getDeltaForLocation(): Double =
        if (isBuildTypeFollowCircle()) -0.0025
        else 0.0025

    fun getAllContactsfromDevice() {
        // getContactList runs before getAllContacts inside the same block.
        async {
            guideRepository.getContactList()
            getAllContacts()
        }
    }

    fun getAllContacts() {
        async(getAllContactsTask(this))
    }

}
