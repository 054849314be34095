package com.lanberex.findnow.ui.dialog

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.PurchaseEvent
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.model.remote.SubscriptionResult
import com.lanberex.findnow.data.model.screenmodels.PremiumScreenModel
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.LocalizationConstants
import java.math.BigDecimal
import java.util.Currency

class PremiumDialogViewmodel : ViewModel() {

    var premiumScreenModel = MutableLiveData<PremiumScreenModel>()
    var currency: Currency? = null
    /**
     * This holds the label of the last screen built. writePurchaseSuccess reads it as the sale
     * route.
     */
    var logEvent = ""
    var lastAsBigDecimal: BigDecimal? = null
    val isLoading = MutableLiveData<Boolean>()
    val apiFailure = MutableLiveData<String>()
    val apiError = MutableLiveData<String>()
    val subsResponse = MutableLiveData<Int>()
    val initResponse = MutableLiveData<SubscriptionResult>()
    val doRestore = MutableLiveData<Boolean>()
    var isIntroPremium = true
    val logFbEvent = MutableLiveData<Bundle>()
    var fbLogEventKey = ""

    /**
     * The in-progress flag is cleared before either screen is built. isIntroPremium starts true,
     * so the intro screen is shown until a caller clears it. fragmentTypeNumber only affects the
     * in-app screen.
     */
    fun setCommonPremiumScreenModel(fragmentTypeNumber: Int) {
        Constants.inProgressForSubs = false
        if (isIntroPremium) setPremiumScreenModel()
        else setInAppPremiumScreenModel(fragmentTypeNumber)
    }

    fun setInAppPremiumScreenModel(fragmentTypeNumber: Int) {
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName("InApp Premium")
                .putContentId("InApp Premium")
        )
        Bundle().putString("InApp Premium", "InApp Premium")

        val price =
            com.lanberex.findnow.utils.Constants.accountInformation?.getIAPPrice() ?: ""
        val replaceKey =
            com.lanberex.findnow.utils.Constants.accountInformation?.getIAPReplaceKey()
                ?: "%PRICE"
        var description =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumDescriptionUnderButtonV004())
        var premiumTerms =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumButtonConfirmV002())

        // Texts depend on the screen the premium dialog was opened from
        when (fragmentTypeNumber) {
            822 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumButtonConfirmUsersListV002())
                description =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumDescriptionUnderButtonUsersListV004())
                logEvent = "Users Tab"
            }
            492 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumButtonConfirmContactV002())
                description =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumDescriptionUnderButtonContactV004())
                logEvent = "Phone Contacts"
            }
            735 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumButtonConfirmProfileV002())
                description =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumDescriptionUnderButtonProfileV004())
                logEvent = "Profile Tab"
            }
            410 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumButtonConfirmSearchV002())
                description =
                    com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumDescriptionUnderButtonSearchV004())
                logEvent = "Search Tab"
            }
        }

        // Deeplink texts replace whatever the screen switch chose, for every fragmentTypeNumber,
        // but logEvent keeps the value the switch set.
        if (com.lanberex.findnow.utils.Constants.isCameFromDeeplink) {
            premiumTerms =
                com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumButtonConfirmV002FB1())
            description =
                com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getInAppPremiumDescriptionUnderButtonV004FB1())
        }
        // The price is substituted only after the deeplink override, so deeplink texts get it too.
        // With no account information the key falls back to "%PRICE" and the price to an empty
        // string, which removes the placeholder. Matching is case-sensitive.
        description = description?.replace(replaceKey, price, false)

        // LiveData.value must be set on the main thread, so this method and setPremiumScreenModel
        // must be called from it.
        premiumScreenModel.value = PremiumScreenModel(
            com.lanberex.findnow.utils.Constants.getLocalizationMap()
                ?.get(LocalizationConstants.getInAppPremiumTitleV002()),
            com.lanberex.findnow.utils.Constants.getLocalizationMap()
                ?.get(LocalizationConstants.getInAppPremiumDescriptionV002()),
            description,
            com.lanberex.findnow.utils.Constants.getLocalizationMap()
                ?.get(LocalizationConstants.getInAppPremiumTermsV002()),
            premiumTerms,
            com.lanberex.findnow.utils.Constants.getLocalizationMap()
                ?.get(LocalizationConstants.getMainPremiumButtonRestorev002()),
            com.lanberex.findnow.utils.Constants.accountInformation?.getPackages()?.getTexts()
                ?.getButtonBottomText(),
            com.lanberex.findnow.utils.Constants.accountInformation?.getPackages()?.getTexts()
                ?.getButtonUpperText()
        )
    }

    fun setPremiumScreenModel() {
        // The opened flag is set before any text lookup, so it is set even when the localization
        // map is null.
        com.lanberex.findnow.utils.Constants.premiumActivityOpened = true
        val price =
            com.lanberex.findnow.utils.Constants.accountInformation?.getIAPPrice() ?: ""
        val replaceKey =
            com.lanberex.findnow.utils.Constants.accountInformation?.getIAPReplaceKey()
                ?: "%PRICE"
        var description =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumDescriptionUnderButtonV004())
        val title =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumTitlev002())
        var premiumDescription =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumDescriptionv002())
        var premiumTerms =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumTermsv002())
        var premiumTerms2 =
            com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumButtonConfirmv002())

        if (com.lanberex.findnow.utils.Constants.isCameFromDeeplink) {
            description =
                com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumDescriptionUnderButtonV004FB1())
            premiumDescription =
                com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumDescriptionv002FB1())
            premiumTerms =
                com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumTermsv002FB1())
            premiumTerms2 =
                com.lanberex.findnow.utils.Constants.getLocalizationMap()?.get(LocalizationConstants.getMainPremiumButtonConfirmv002FB1())
        }

        // A fixed label, so a purchase that follows this screen is attributed to the intro screen,
        // whatever screen set logEvent before.
        logEvent = "Intro Premium"

        description = description?.replace(replaceKey, price, false)


        premiumScreenModel.value = PremiumScreenModel(
            title,
            premiumDescription,
            description,
            premiumTerms,
            premiumTerms2,
            description,
            com.lanberex.findnow.utils.Constants.accountInformation?.getPackages()?.getTexts()
                ?.getButtonBottomText(),
            com.lanberex.findnow.utils.Constants.accountInformation?.getPackages()?.getTexts()
                ?.getButtonUpperText()
        )

        //Log
        writeOpenIntroPremiumLog()
    }

    private fun writeOpenIntroPremiumLog() {
        Answers.getInstance()
            .logContentView(ContentViewEvent().putContentName("Intro Premium"))

        Bundle().putString(
            "fb_content_id",
            "Intro Premium"
        )
    }

    /**
     * The purchase is attributed to the screen stored in logEvent at call time.
     * Currency.getInstance throws IllegalArgumentException for a code it does not know. A null
     * priceAmountMicros passes a null price.
     */
    private fun writePurchaseSuccess(priceAmountMicros: Long?, priceCurrencyCode: String, productId: String) {
        // Purchases are not logged against the staging API
        if ("https://api.service.example".contains("stagevendor")) return Logger.d(
                "writePurchaseSuccess STAGE won' t write log ")

        // Nothing is logged while account information is null.
        if (com.lanberex.findnow.utils.Constants.accountInformation != null) {
            Answers.getInstance()
                .logPurchase(
                    PurchaseEvent()
                        .putItemId(productId)
                        .putItemPrice(priceAmountMicros?.div(1000000)?.toBigDecimal())
                        .putItemId(productId)
                        .putCurrency(Currency.getInstance(priceCurrencyCode))
                        .putCustomAttribute("saleRoutePage", logEvent)
                        .putSuccess(true)
                )
            val logParamsForFb = Bundle()
            logParamsForFb.putString("fb_content_id", productId)
            logParamsForFb.putString("saleRoutePage", logEvent)
        }
    }

    companion object {

        /**
         * These equal Android's Activity.RESULT_CANCELED and Activity.RESULT_OK, so they can be
         * compared with activity result codes.
         */
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1
    }
}
