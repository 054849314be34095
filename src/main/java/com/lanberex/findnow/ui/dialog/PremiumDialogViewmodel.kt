/*
 * Builds the text for a premium purchase dialog from the global localization map and account
 * information in Constants, and publishes it as one PremiumScreenModel through LiveData.
 * setCommonPremiumScreenModel picks the intro or in-app path from isIntroPremium, so that flag
 * must be set before the call. Both paths put the account's price into the under-button
 * description, and deeplink entry replaces the default texts. logEvent records the sale route,
 * which writePurchaseSuccess later attaches to purchase analytics.
 */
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

    /**
     * Observed by the dialog; each build replaces the whole model rather than editing fields.
     */
    var premiumScreenModel = MutableLiveData<PremiumScreenModel>()
    var currency: Currency? = null
    /**
     * Sale route label; the in-app path changes it only for the four known screen numbers, so any
     * other number keeps the previous value, or empty if none was set.
     */
    var logEvent = ""
    var lastAsBigDecimal: BigDecimal? = null
    val isLoading = MutableLiveData<Boolean>()
    val apiFailure = MutableLiveData<String>()
    val apiError = MutableLiveData<String>()
    val subsResponse = MutableLiveData<Int>()
    val initResponse = MutableLiveData<SubscriptionResult>()
    val doRestore = MutableLiveData<Boolean>()
    /**
     * Starts true, so the intro texts are used unless a caller switches this off first.
     */
    var isIntroPremium = true
    val logFbEvent = MutableLiveData<Bundle>()
    var fbLogEventKey = ""

    /**
     * Clears the global subscription-in-progress flag each time the dialog texts are rebuilt.
     */
    fun setCommonPremiumScreenModel(fragmentTypeNumber: Int) {
        Constants.inProgressForSubs = false
        if (isIntroPremium) setPremiumScreenModel()
        else setInAppPremiumScreenModel(fragmentTypeNumber)
    }

    fun setInAppPremiumScreenModel(fragmentTypeNumber: Int) {
        // Records a content view under "InApp Premium" on every in-app build.
        Answers.getInstance().logContentView(
            ContentViewEvent()
                .putContentName("InApp Premium")
                .putContentId("InApp Premium")
        )
        Bundle().putString("InApp Premium", "InApp Premium")

        // Without account information the price is empty, so the placeholder is removed rather
        // than filled, and the key falls back to "%PRICE".
        val price =
            com.lanberex.findnow.utils.Constants.accountInformation?.IAPPrice ?: ""
        val replaceKey =
            com.lanberex.findnow.utils.Constants.accountInformation?.IAPReplaceKey
                ?: "%PRICE"
        // Default texts, kept when fragmentTypeNumber matches none of the cases below.
        var description =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumDescriptionUnderButtonV004)
        var premiumTerms =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumButtonConfirmV002)

        // Texts depend on the screen the premium dialog was opened from
        when (fragmentTypeNumber) {
            // For example, 822 selects the users-list texts and sets logEvent to "Users Tab".
            822 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumButtonConfirmUsersListV002)
                description =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumDescriptionUnderButtonUsersListV004)
                logEvent = "Users Tab"
            }
            492 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumButtonConfirmContactV002)
                description =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumDescriptionUnderButtonContactV004)
                logEvent = "Phone Contacts"
            }
            735 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumButtonConfirmProfileV002)
                description =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumDescriptionUnderButtonProfileV004)
                logEvent = "Profile Tab"
            }
            410 -> {
                premiumTerms =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumButtonConfirmSearchV002)
                description =
                    com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumDescriptionUnderButtonSearchV004)
                logEvent = "Search Tab"
            }
        }

        // Applied after the screen-specific choice, so deeplink texts win over them, while
        // logEvent keeps the screen label.
        if (com.lanberex.findnow.utils.Constants.isCameFromDeeplink) {
            premiumTerms =
                com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumButtonConfirmV002FB1)
            description =
                com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.inAppPremiumDescriptionUnderButtonV004FB1)
        }
        // Case-sensitive replacement done after every override, so each variant gets the price;
        // e.g. "Only %PRICE" with price "4.99 USD" becomes "Only 4.99 USD". A null description
        // stays null.
        description = description?.replace(replaceKey, price, false)

        // The constructor arguments are positional; here the sixth slot holds the restore button
        // text.
        premiumScreenModel.value = PremiumScreenModel(
            com.lanberex.findnow.utils.Constants.localizationMap
                ?.get(LocalizationConstants.inAppPremiumTitleV002),
            com.lanberex.findnow.utils.Constants.localizationMap
                ?.get(LocalizationConstants.inAppPremiumDescriptionV002),
            description,
            com.lanberex.findnow.utils.Constants.localizationMap
                ?.get(LocalizationConstants.inAppPremiumTermsV002),
            premiumTerms,
            com.lanberex.findnow.utils.Constants.localizationMap
                ?.get(LocalizationConstants.mainPremiumButtonRestorev002),
            com.lanberex.findnow.utils.Constants.accountInformation?.packages?.texts
                ?.buttonBottomText,
            com.lanberex.findnow.utils.Constants.accountInformation?.packages?.texts
                ?.buttonUpperText
        )
    }

    fun setPremiumScreenModel() {
        // Marks globally that the intro premium screen has been shown.
        com.lanberex.findnow.utils.Constants.premiumActivityOpened = true
        val price =
            com.lanberex.findnow.utils.Constants.accountInformation?.IAPPrice ?: ""
        val replaceKey =
            com.lanberex.findnow.utils.Constants.accountInformation?.IAPReplaceKey
                ?: "%PRICE"
        var description =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumDescriptionUnderButtonV004)
        val title =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumTitlev002)
        var premiumDescription =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumDescriptionv002)
        var premiumTerms =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumTermsv002)
        var premiumTerms2 =
            com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumButtonConfirmv002)

        // Deeplink entry swaps four texts; the title stays the same.
        if (com.lanberex.findnow.utils.Constants.isCameFromDeeplink) {
            description =
                com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumDescriptionUnderButtonV004FB1)
            premiumDescription =
                com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumDescriptionv002FB1)
            premiumTerms =
                com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumTermsv002FB1)
            premiumTerms2 =
                com.lanberex.findnow.utils.Constants.localizationMap?.get(LocalizationConstants.mainPremiumButtonConfirmv002FB1)
        }

        // Fixed route label, so purchases from this path report "Intro Premium".
        logEvent = "Intro Premium"

        // Same placeholder substitution as the in-app path, done after the deeplink swap.
        description = description?.replace(replaceKey, price, false)


        // Passes the substituted description in both the third and sixth positions.
        premiumScreenModel.value = PremiumScreenModel(
            title,
            premiumDescription,
            description,
            premiumTerms,
            premiumTerms2,
            description,
            com.lanberex.findnow.utils.Constants.accountInformation?.packages?.texts
                ?.buttonBottomText,
            com.lanberex.findnow.utils.Constants.accountInformation?.packages?.texts
                ?.buttonUpperText
        )

        //Log
        writeOpenIntroPremiumLog()
    }

    /**
     * Records an "Intro Premium" content view to Answers.
     */
    private fun writeOpenIntroPremiumLog() {
        Answers.getInstance()
            .logContentView(ContentViewEvent().putContentName("Intro Premium"))

        Bundle().putString(
            "fb_content_id",
            "Intro Premium"
        )
    }

    /**
     * Returns early after a debug log when the API base string contains the stage marker;
     * otherwise it logs only once account information has loaded.
     */
    private fun writePurchaseSuccess(priceAmountMicros: Long?, priceCurrencyCode: String, productId: String) {
        // Purchases are not logged against the staging API
        if ("https://api.service.example".contains("stagevendor")) return Logger.d(
                "writePurchaseSuccess STAGE won' t write log ")

        // Currency.getInstance throws IllegalArgumentException for a code it does not know, so
        // priceCurrencyCode must be a valid ISO 4217 code.
        if (com.lanberex.findnow.utils.Constants.accountInformation != null) {
            // The price arrives in micros and is divided as a Long, e.g. 2000000 becomes 2 and
            // 4990000 becomes 4, before it is turned into a BigDecimal. A null amount gives a null
            // price.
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
            // Collects the product id and the sale route from logEvent under Facebook-style keys.
            val logParamsForFb = Bundle()
            logParamsForFb.putString("fb_content_id", productId)
            logParamsForFb.putString("saleRoutePage", logEvent)
        }
    }

    companion object {

        /**
         * Same values as Android's Activity.RESULT_CANCELED and Activity.RESULT_OK.
         */
        const val RESULT_CANCELED = 0
        const val RESULT_OK = -1
    }
}
