/*
 * Runs the premium purchase screens. It builds the texts for the landing page, sends store
 * purchase receipts to the backend, refreshes account state through the init endpoint and reports
 * outcomes to analytics. The UI calls setCommonPremiumScreenModel to publish a
 * LandingElementsScreenModel, then passes billing results to doSubscription. A server answer
 * updates the shared Constants account state. isIntroPremium then routes it either to subsResponse
 * or to a fresh initialize call that publishes initResponse. Observers get results only through
 * the MutableLiveData fields; isLoading is raised before each network call and lowered in the
 * handled response and failure branches.
 */
package com.lanberex.findnow.ui.commonpremium

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.PurchaseEvent
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.data.model.local.ApiError
import com.lanberex.findnow.data.model.remote.GeneralResponse
import com.lanberex.findnow.data.model.remote.Meta
import com.lanberex.findnow.data.model.remote.SubscriptionResponse
import com.lanberex.findnow.data.model.remote.SubscriptionResult
import com.lanberex.findnow.data.model.remote.modelforpost.InitPostModel
import com.lanberex.findnow.data.model.remote.modelforpost.SubsPostModel
import com.lanberex.findnow.data.model.remote.profile.AccountInfo
import com.lanberex.findnow.data.model.remote.profile.LandingValues
import com.lanberex.findnow.data.model.screenmodels.LandingElementsScreenModel
import com.lanberex.findnow.data.repository.InitRepository
import com.lanberex.findnow.data.repository.PremiumRepository
import com.lanberex.findnow.data.repository.ProfileRepository
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper

import java.math.BigDecimal
import java.util.Currency
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each repository supplies a Retrofit apiService plus error parsing, and pref holds the cached
 * account JSON and the timestamps used for rate and ad timing.
 */
class CommonPremiumViewmodel constructor(
    private val premiumRepository: PremiumRepository,
    private val profileRepository: ProfileRepository,
    private val initRepository: InitRepository,
    private val appEventsLogger: AppEventsLogger,
    private val firebaseLogger: FirebaseAnalytics,
    val pref: SharedPreferences
) : ViewModel() {

    /**
     * Observed by the premium screen; each builder replaces the whole model rather than editing
     * single fields.
     */
    val landingElementsScreenModel = MutableLiveData<LandingElementsScreenModel>()

    /**
     * Screen name attached to analytics events as Screen_Name or saleRoutePage; it keeps its last
     * value when an unmapped fragment number arrives.
     */
    var logEvent = ""

    val isLoading = MutableLiveData<Boolean>()
    val apiFailure = MutableLiveData<String>()
    val apiError = MutableLiveData<String>()
    /**
     * Carries RESULT_OK or RESULT_CANCELED from the in-app path so the host can finish with that
     * result code.
     */
    val subsResponse = MutableLiveData<Int>()
    val initResponse = MutableLiveData<SubscriptionResult>()
    val doRestore = MutableLiveData<Boolean>()
    val doRestart = MutableLiveData<Boolean>()
    private val apiRateResponse = MutableLiveData<Meta>()
    /**
     * Chooses the success route after a purchase, and while true it also keeps the rate prompt and
     * the restore flow from starting.
     */
    var isIntroPremium = true
    private val showRateDialog = MutableLiveData<Boolean>()
    private var watchButtonText: Spanned? = null
    private var tryButtonText: Spanned? = null

    /**
     * RESULT_OK and RESULT_CANCELED use the same values as Android's Activity result codes;
     * RESULT_SHOW_ADS is also treated as the search tab by isFromSearchFragment.
     */
    companion object {
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1
        const val RESULT_SHOW_RATING = 249
        const val RESULT_SHOW_ADS = 250
    }

    /**
     * Restores Constants.accountInformation from the JSON cached under "Account"; both the empty
     * default and the text "null" are skipped, so the previous value stays.
     */
    fun getCacheLandingValues()  {

        val gson = Gson()
        val prefString = pref.getString("Account", "")
        if (prefString != "null" && prefString != "")
            Constants.accountInformation = gson.fromJson(prefString, AccountInfo::class.java)
    }

    /**
     * Call before showing the in-app landing page. When the main premium title is missing from the
     * localization map, an empty SubscriptionResult is pushed to initResponse before the model is
     * built. The in-progress flag is cleared so a new purchase may start.
     */
    fun setCommonPremiumScreenModel(fragmentTypeNumber: Int, landingValues: LandingValues) {
        if (Constants.localizationMap?.get(LocalizationConstants.mainPremiumTitlev002).isNullOrEmpty()) {
            initResponse.value =
                SubscriptionResult(
                    false,
                    false,
                    null
                )
        }
        Constants.inProgressForSubs = false
        setInAppPremiumScreenModel(fragmentTypeNumber, landingValues)
    }

    /**
     * Logs a content view to three analytics services, records which entry point opened the screen
     * in logEvent, and publishes the landing texts together with the shared terms-of-use string.
     */
    private fun setInAppPremiumScreenModel(
        fragmentTypeNumber: Int,
        landingValues: LandingValues
    ) {
        Answers.getInstance()
            .logContentView(
                ContentViewEvent()
                    .putContentName("InApp Premium")
                    .putContentId("InApp Premium")
            )
        val params = Bundle()
        params.putString("InApp Premium", "InApp Premium")
        appEventsLogger.logEvent("fb_mobile_content_view", params)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "InApp Premium")
        firebaseLogger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        // Fragment numbers map to screen names; for example 735 gives "Profile Tab", and any other
        // number leaves logEvent as it was.
        when (fragmentTypeNumber) {
            410 -> logEvent = "Search Tab"
            735 -> logEvent = "Profile Tab"
            822 -> logEvent = "Users Tab"
            492 -> logEvent = "Phone Contacts"
        }
        landingValues.let {
            landingElementsScreenModel.value =
                LandingElementsScreenModel(it.title, it.description, it.buttonConfirm, it.buttonBottomText, it.buttonUpperText,
                    Constants.localizationMap?.get(LocalizationConstants.landingTermOfUse))
        }
    }

    /**
     * Builds the intro variant from the packages texts in the cached account plus localized
     * strings; the button-bottom and button-upper texts fill the fourth and fifth model slots. It
     * also marks the premium activity as opened and logs the intro view.
     */
    private fun setPremiumScreenModel() {
        Constants.premiumActivityOpened = true

        val pricePerWeek =
            Constants.accountInformation?.IAPPrice
        val iapReplaceKey = Constants.accountInformation?.IAPReplaceKey
        val description =
            Constants.localizationMap?.get(LocalizationConstants.mainPremiumDescriptionUnderButtonV004)

        var buttonTitle = Constants.accountInformation?.packages?.texts?.pageTitle
        var buttonDescription = Constants.accountInformation?.packages?.texts?.mainDescription
        val buttonTerms =
            Constants.localizationMap?.get(LocalizationConstants.mainPremiumTermsv002)
        var buttonMainText =
            Constants.localizationMap?.get(LocalizationConstants.mainPremiumButtonConfirmv002)

        // Deeplink entries swap the main button text to its FB1 localization.
        if (Constants.isCameFromDeeplink) {
            val descriptionDeeplink = Constants.localizationMap?.get(LocalizationConstants.mainPremiumDescriptionUnderButtonV004FB1)
            buttonDescription = Constants.accountInformation?.packages?.texts?.mainDescription

            val termsDeeplink = Constants.localizationMap?.get(LocalizationConstants.mainPremiumTermsv002FB1)
            buttonMainText = Constants.localizationMap?.get(LocalizationConstants.mainPremiumButtonConfirmv002FB1)
        }
        logEvent = "Intro Premium"

        val pageTitle = Constants.accountInformation?.packages?.texts?.buttonBottomText
        val mainDescription = Constants.accountInformation?.packages?.texts?.buttonUpperText
        val termOfUse = Constants.localizationMap?.get(LocalizationConstants.landingTermOfUse)

        landingElementsScreenModel.value =
            LandingElementsScreenModel(
                buttonTitle,
                buttonDescription,
                buttonMainText,
                pageTitle,
                mainDescription,
                termOfUse,
            )
        writeOpenIntroPremiumLog()
    }

    /**
     * Handles a billing result. A null or empty receipt is logged as a failure, the cancel
     * sentinel ends early, and any other receipt is posted to the subscription endpoint.
     * isFromRestore suppresses the purchase-revenue log; priceMicros, currency and orderId only
     * feed that log.
     */
    fun doSubscription(
        receipt: String?,
        isFromRestore: Boolean,
        priceMicros: Long?,
        currency: String?,
        orderId: String
    ) {
        if (receipt.isNullOrEmpty()) {
            writeFirebaseLog(false, "purchase receipt empty")
            Constants.inProgressForSubs = false

        } else{
            // Cancellation is signalled by this fixed receipt text. On the in-app path the rate
            // dialog is raised only when the account enables the rate deeplink and the stored
            // interval has passed. The send time is saved first, so the prompt waits a full
            // interval before it can reappear.
            if (receipt == "KEY_FOR_CANCELED_PAYMENT"){
                writeFirebaseLog(false, "User Cancelled")

                if(!this.isIntroPremium
                    && Constants.accountInformation?.raiting?.isRateDeepLink == true
                    && isLastSentTimeLongerThanRequestedDuration()){
                    saveLastRateSentTime()
                    showRateDialog.value = true
                }
                Constants.inProgressForSubs = false

                return
            }
            // Raised here and lowered by each handled response or failure branch below.
            isLoading.value = true
            val httpParams = SubsPostModel(receipt)
            premiumRepository.apiService.subscription(httpParams)
                .enqueue(object : Callback<SubscriptionResponse> {
                    override fun onResponse(
                        call: Call<SubscriptionResponse>?,
                        response: Response<SubscriptionResponse>?
                    ) {
                        if (response != null) {
                            if (response.isSuccessful) {
                                val result: SubscriptionResult?
                                val responsee = response.body()
                                // A successful body carrying a subscriptionResult is applied and
                                // returns early; otherwise control falls through to the meta
                                // check.
                                if (responsee != null) {
                                    result = responsee.subscriptionResult

                                    if (result != null) {
                                        // The pro flag is written into the shared account state
                                        // before either success handler runs.
                                        Constants.accountInformation?.isPro = result.isPro
                                        result.advertisement?.let { Constants.adInfo = it }
                                        if (!isFromRestore && result.isPro)
                                            writePurchaseSuccess(
                                                priceMicros,
                                                currency,
                                                orderId
                                            )
                                        isLoading.value = false
                                        if (isIntroPremium) SuccessHandlerForIntroPremium(result)
                                        else SuccessHandlerForInAppPremium(result)
                                        return
                                    }
                                }
                                // A body with no result but with a meta errorCode is copied into
                                // the repository's apiError and surfaced through apiError; with
                                // neither present, no LiveData changes.
                                if (response.body()?.meta != null) {
                                    response.body()?.meta?.apply {
                                        if (errorCode != null) {
                                            premiumRepository.apiError?.errorCode = errorCode
                                            premiumRepository.apiError?.errorMessage =
                                                errorMessage
                                            writeFirebaseLog(false, premiumRepository.apiError?.errorMessage ?: "Api Error")
                                            isLoading.value = false
                                            apiError.value = premiumRepository.apiError?.errorMessage
                                        }
                                    }
                                }
                            } else {
                                // parseErrorBody decides the type. An ApiError goes through the
                                // auth check and is shown. Anything else is cast to
                                // SubscriptionResult and handled like a successful body, so a
                                // non-2xx reply can still set pro.
                                when (val any = premiumRepository.parseErrorBody(response)) {
                                    is ApiError -> {
                                        premiumRepository.checkIfAuthError(any)
                                        writeFirebaseLog(false, any.errorMessage ?: "Api Error")
                                        isLoading.value = false
                                        apiError.value = any.errorMessage
                                    }
                                    else -> {
                                        val value = any as SubscriptionResult

                                        Constants.accountInformation?.isPro = (value).isPro

                                        value.advertisement?.let { Constants.adInfo = it }
                                        if (!isFromRestore && value.isPro)
                                            writePurchaseSuccess(
                                                priceMicros,
                                                currency,
                                                orderId
                                            )
                                        isLoading.value = false
                                        if (isIntroPremium) SuccessHandlerForIntroPremium(value)
                                        else SuccessHandlerForInAppPremium(value)
                                    }
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<SubscriptionResponse>?, t: Throwable?) {
                        // A null throwable leaves every LiveData untouched.
                        if (t != null) {
                            writeFirebaseLog(false, t.localizedMessage ?: "Api Throw")
                            isLoading.value = false
                            apiFailure.value = t.localizedMessage
                        }
                    }
                })
        }
    }

    /**
     * Maps the server's pro flag to an activity-style result code; for example, isPro true gives
     * -1 and false gives 0.
     */
    fun SuccessHandlerForInAppPremium(result: SubscriptionResult) {
        if (result.isPro) {
            subsResponse.value = RESULT_OK
        } else {
            subsResponse.value = RESULT_CANCELED
        }
    }

    /**
     * On the intro path the account is refreshed from the init endpoint instead of returning a
     * result code; initialize later posts to initResponse.
     */
    fun SuccessHandlerForIntroPremium(result: SubscriptionResult) {
        if (result.isPro) {
            Constants.isRestored = !(result.isPro)
        }
        initialize(result)

    }

    /**
     * Reports a confirmed, non-restore purchase when account information is cached, using logEvent
     * as the sale route. Revenue goes to Answers, to the Facebook purchase log only when
     * adjustFollow is false, and to two Firebase events.
     */
    fun writePurchaseSuccess(pricePerButton: Long?, price_Currency_code: String?, itemId: String) {
        // Purchases are not logged against the staging backend
        if ("https://api.service.example".contains("examplevendor")) {
            Logger.d("writePurchaseSuccess STAGE won' t write log ")
        } else {
            val screenType = logEvent

            if (Constants.accountInformation != null) {

                // Micros are divided with Long division, so 14,990,000 becomes 14 before it is
                // wrapped in BigDecimal; a null priceMicros leaves price null.
                val price = pricePerButton?.div(1000000)?.let { BigDecimal.valueOf(it) }
                // Currency.getInstance throws IllegalArgumentException for a code that is not a
                // supported ISO 4217 code; the catch then skips the remaining events of this
                // block.
                try {
                    Answers.getInstance().logPurchase(
                        PurchaseEvent()
                            .putItemId(itemId)
                            .putItemPrice(price)
                            .putItemId(itemId)
                            .putCurrency(Currency.getInstance(price_Currency_code))
                            .putCustomAttribute("saleRoutePage", screenType)
                            .putSuccess(true)
                    )
                    val bundle = Bundle()

                    bundle.putString("fb_content_id", itemId)
                    bundle.putString("saleRoutePage", screenType)
                    if (!Constants.adjustFollow) {
                        appEventsLogger.logPurchase(
                            price,
                            Currency.getInstance(price_Currency_code),
                            bundle
                        )
                        Answers.getInstance()
                            .logCustom(CustomEvent("buy-event-test"))
                    }
                    writeFirebaseLog(true, "")
                    // When price is null, the ecommerce event falls back to 14.99.
                    writeFirebaseLogWithFirebaseKeys(
                        true,
                        "",
                        itemId,
                        price?.toDouble() ?: 14.99,
                        price_Currency_code ?: "USD"
                    )
                } catch (e: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * Logs each purchase outcome as purchase_open with the current screen name, country, deeplink
     * and a fixed 14.99 price, then logs an add_to_cart event with the country. Failures also add
     * Fail_Reason when one is given and fire Ecommerce_Fail.
     */
    fun writeFirebaseLog(isSuccess: Boolean, FailReason: String?) {
        val bundle = Bundle()
        bundle.putBoolean("Success", isSuccess)
        bundle.putBoolean("Fail", !isSuccess)
        bundle.putString("Screen_Name", logEvent)
        bundle.putString("Country", AppUtils.getCountryCode())
        bundle.putString("Deeplink", ApiConstants.deepLink)
        bundle.putDouble("Price", 14.99)

        if (!isSuccess && !FailReason.isNullOrEmpty()) bundle.putString(
            "Fail_Reason",
            "$FailReason"
        )

        firebaseLogger.logEvent("purchase_open", bundle)

        val bundle2 = Bundle()
        bundle2.putString("Country", AppUtils.getCountryCode())

        firebaseLogger.logEvent("add_to_cart", bundle2)

        if (!isSuccess) writeFirebaseLogWithFirebaseKeysFail()
    }

    /**
     * Sends the ecommerce_purchase event with quantity 1, using the same price for both price and
     * value, and storing the country code as location.
     */
    private fun writeFirebaseLogWithFirebaseKeys(
        isSuccess: Boolean,
        FailReason: String,
        itemId: String,
        price: Double,
        currency: String
    ) {
        val bundle = Bundle()
        bundle.putDouble("price", price)
        bundle.putDouble("value", price)
        bundle.putString("currency", currency)
        bundle.putString("item_id", itemId)
        bundle.putLong("quantity", 1.toLong())
        bundle.putString("location", AppUtils.getCountryCode())
        bundle.putString("Screen_Name", logEvent)


        firebaseLogger.logEvent("ecommerce_purchase", bundle)

    }

    private fun writeFirebaseLogWithFirebaseKeysFail() {
        val bundle = Bundle()
        bundle.putBoolean("Fail", false)
        firebaseLogger.logEvent("Ecommerce_Fail", bundle)
    }

    /**
     * Records the intro premium screen view with Answers and the Facebook event logger.
     */
    private fun writeOpenIntroPremiumLog() {
        Answers.getInstance()
            .logContentView(ContentViewEvent().putContentName("Intro Premium"))
        val bundle = Bundle()
        bundle.putString("fb_content_id", "Intro Premium")

        appEventsLogger.logEvent("fb_content_id", bundle)
    }

    /**
     * Posts the device, carrier, locale and tracking identifiers held in Constants to the init
     * endpoint. The answer replaces Constants.accountInformation and the token, the language
     * version is saved to pref, and initResponse is published.
     */
    private fun initialize(result: SubscriptionResult?) {
        isLoading.value = true

        val notificationPrefHelper =
            pref.getString("PREF_KEY_NOTIFICATION_TOKEN", "")!!
        val guID = Constants.guID
        val deviceId = Constants.deviceId
        val carrierName = Constants.carrierName
        val carrierCC = Constants.carrierCountryCode
        val carrierNC = Constants.carrierNetworkCode
        val currentLang = AppUtils.getCurrentLanguage()
        val currentCountry = AppUtils.getCountryCode()
        val timeZone = TimeZone.getDefault().id
        val buildSdkVersion = Build.VERSION.SDK_INT.toString()
        val buildDeviceModel = Build.MODEL
        val OSname = "android"
        val appVersion = "1.2.3"
        val buildOSVersion = Constants.gpsAdid
        val buildDeviceName = Constants.androidId
        val adjustIds = Constants.adjustId
        val attributeMember = Constants.adjustAttribution

        val httpParams = InitPostModel(
            guID,
            deviceId,
            carrierName,
            carrierCC,
            carrierNC,
            currentLang,
            currentCountry,
            timeZone,
            appVersion,
            OSname,
            buildSdkVersion,
            buildDeviceModel,
            OSname,
            notificationPrefHelper,
            "image_background_map_without_elements",
            ApiConstants.deepLink,
            buildOSVersion,
            buildDeviceName,
            adjustIds,
            attributeMember
        )

        initRepository.apiService.initializer(httpParams)
            .enqueue(object : Callback<GeneralResponse> {
                override fun onResponse(
                    call: Call<GeneralResponse>?,
                    response: Response<GeneralResponse>?
                ) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            // A 2xx body with a result replaces the cached account and token; a
                            // body with only a meta errorCode is reported through apiError
                            // instead.
                            if (response.body()?.result != null) {
                                response.body()?.result?.apply {
                                    Constants.accountInformation = response.body()?.result
                                    Constants.token = token
                                    PreferenceHelper.set(pref, "PREF_KEY_LAST_LANG_VERSION", languageVersion)
                                    initResponse.value = result
                                    isLoading.value = false
                                }
                            } else if (response.body()?.meta != null) {
                                response.body()?.meta?.apply {
                                    if (errorCode != null) {
                                        initRepository.apiError?.errorCode = errorCode
                                        initRepository.apiError?.errorMessage =
                                            errorMessage
                                        apiError.value = initRepository.apiError?.errorMessage
                                        isLoading.value = false
                                    }
                                }
                            }
                        } else {
                            // As in doSubscription, a non-ApiError error body is cast, here to
                            // AccountInfo, and treated as success; initResponse receives the
                            // result passed into initialize.
                            when (val any = initRepository.parseErrorBody(response)) {
                                is ApiError -> {
                                    initRepository.checkIfAuthError(any)
                                    apiError.value = any.errorMessage
                                    isLoading.value = false
                                }
                                else -> {
                                    val value = any as AccountInfo
                                    Constants.accountInformation = value
                                    Constants.token = value.token
                                    PreferenceHelper.set(pref, "PREF_KEY_LAST_LANG_VERSION", value.languageVersion)
                                    initResponse.value = result
                                    isLoading.value = false
                                }
                            }
                        }
                    }
                }

                // Unlike the failure handler in doSubscription, this one also runs when the
                // throwable is null, in which case it posts a null message.
                override fun onFailure(call: Call<GeneralResponse>?, t: Throwable?) {
                    apiFailure.value = t?.localizedMessage
                    isLoading.value = false
                }
            })
    }

    /**
     * Starts a restore only on the in-app path, for accounts not known to be pro, and only while
     * Constants.isRestored is false. isRestored is set before doRestore fires, so a repeated call
     * does nothing.
     */
    fun isRestoreRequired() {
        if (Constants.accountInformation?.isPro != true
            && !Constants.isRestored && !isIntroPremium
        ) {
            isLoading.value = true
            Constants.isRestored = true
            doRestore.value = true
        }
    }

    /**
     * Passes the stored send time (0 when never saved) and the account's intervalDeepLink in
     * hours, which defaults to 24 when raiting or the interval is absent.
     */
    private fun isLastSentTimeLongerThanRequestedDuration() = AppUtils.calculatePassedTime(
        pref.getLong("PREF_KEY_RATE_DEEPLINK_SENDED_TIME", 0L),
        TimeUnit.HOURS, Constants.accountInformation?.raiting?.intervalDeepLink ?: 24
    )

    /**
     * Stores the current epoch milliseconds as the last ad display time.
     */
    fun saveLastAdShowedTime() {
        PreferenceHelper.set(pref, "PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis())

    }

    private fun saveLastRateSentTime() {
        PreferenceHelper.set(pref, "PREF_KEY_RATE_DEEPLINK_SENDED_TIME", System.currentTimeMillis())
    }

    /**
     * True for the search tab number 410 and for RESULT_SHOW_ADS; for example, 250 returns true
     * while 735 returns false.
     */
    fun isFromSearchFragment(fragmentTypeNumber: Int) =
        fragmentTypeNumber == 410 || fragmentTypeNumber == RESULT_SHOW_ADS

}
