/*
 * Gates entry to MainActivity by running the post-splash flow. When the AresX splash finishes, it
 * stores a GUID derived from the device id if none exists. It then shows a location permission
 * dialog when the init metadata asks for it and the referral channel is not "DEFAULT". After that
 * it shows a paywall to non-premium users, or goes straight to MainActivity. onCreate checks
 * connectivity, copies Remote Config flags into FindNowConstants, and registers the paywall
 * listener that onDestroy unregisters. The listener sends the user on to MainActivity when the
 * paywall closes or is not shown.
 */
package com.lanberex.findnow.view.activity.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.core.PaywallFactory
import com.lanberex.findnow.core.PaywallListener
import com.lanberex.findnow.databinding.ActivitySplashBinding
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.utils.Desk360Helper
import com.lanberex.findnow.utils.goToActivityAndFinish
import com.lanberex.findnow.utils.locationPermissionDialog
import com.lanberex.findnow.view.activity.main.MainActivity
import com.teldetro.aresx.core.helper.AresXResponse
import com.teldetro.aresx.core.helper.config.AresXConfigObject
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import com.teldetro.aresx.core.paywall.PayWall
import com.teldetro.aresx.plugins.ad.AdShowing
import com.teldetro.aresx.plugins.ad.updateAdProperties
import com.teldetro.aresx.plugins.paywall.PaywallShowing
import com.teldetro.aresx.plugins.paywall.closePaywall
import com.teldetro.aresx.plugins.paywall.showPaywall
import com.teldetro.aresx.splash.SplashState
import com.teldetro.ploutos.model.ProductItem
import com.teldetro.ploutos.model.PurchaseSubscriptionItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(),
    PaywallShowing,
    AdShowing{

    private var paywallCompleted = false
    /**
     * Set once onCompletedSplash has run, so later calls return early and the GUID write and the
     * permission/paywall flow happen only once per activity instance.
     */
    private var aresCompleted = false

    @Inject
    lateinit var paywallFactory: PaywallFactory

    @Inject
    lateinit var desk360Helper: Desk360Helper

    @Inject
    lateinit var aresXDataStore: AresXDataStore

    @Inject
    lateinit var aresXLocalization: AresXLocalization

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Registered in onCreate and unregistered in onDestroy, so callbacks only reach this activity
     * while it exists.
     */
    private val paywallListener = object : PaywallListener {
        override fun onPurchaseSuccessful(
            subscriptions: List<PurchaseSubscriptionItem>,
            products: List<ProductItem>
        ) {
            super.onPurchaseSuccessful(subscriptions, products)
            // Marks the user as premium in the ad properties and attaches the paywall open count
            // read from aresXUtils.
            updateAdProperties(
                extra = mapOf(
                    "is_premium" to 1,
                    "landing_loading_count" to aresXUtils.readPayWallOpenCount()
                )
            )
            closePaywall()
        }

        override fun onPaywallClosed() {
            super.onPaywallClosed()
            startMainActivity()
        }

        override fun onPaywallDoNotShow(pageId: Int?) {
            super.onPaywallDoNotShow(pageId)
            // When the paywall is not shown, the user still leaves the splash.
            startMainActivity()
        }
    }

    /**
     * Called after the optional permission dialog. A premium flag of exactly 0 shows the
     * "eulaafter" paywall, and the listener then handles navigation; any other value goes straight
     * to MainActivity.
     */
    internal fun triggerShowPaywall(){
        if(aresXUtils.readIsPremium() == 0){
            showPaywall("eulaafter")
        }else{
            startMainActivity()
        }
    }

    private fun checkInternet(){
        // Only the dismiss listener finishes the activity, so the rest of onCreate still runs
        // while offline.
        if (!(Utils.isConnected(this))) {
            //if there is no internet -> finish the activity when the dialog is dismissed
            Utils.errorDialog(
                this,
                aresXLocalization.getStaticKeyValue("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
            ).setOnDismissListener {
                finish()
            }
        }
    }

    override fun onCompletedSplash(splashState: SplashState) {
        if (aresCompleted) return
        // The ticket id may be null when the activity was not opened with the EXTRAS_HERMES extra.
        val hermesTicketId = intent?.extras?.getString(EXTRAS_HERMES)
        viewModel.setTicketId(hermesTicketId)
        // The user's key in the realtime database (userLocations/<GUID>), the device id and "find" as
        // the first version made it; profile-save sends it.
        val deviceId = provideDeviceId()
        // An existing GUID is never overwritten, and an empty device id stores nothing. Example:
        // device id "abc" with no GUID stored gives "abcfind".
        if (aresXDataStore.getSyncData("GUID", "").isEmpty() && deviceId.isNotEmpty()) {
            aresXDataStore.putSyncData("GUID", deviceId + "find")
        }
        aresCompleted = true
        checkRunTimePermission()
    }

    private fun checkRunTimePermission(){
       lifecycleScope.launch {
            // first() suspends until the init response flow emits, then takes only that first
            // value. A null meta or a missing key yields null, which the check below treats like
            // false.
            val data = withContext(Dispatchers.IO){
                AresXResponse.listenInitResponseMetaApp
                    .map { metaApp -> metaApp.readBooleanValue("show_permission_dialog") }
                    .first()
            }
            val isOrganic = withContext(Dispatchers.IO){
                aresXUtils.readReferralsChannel() == "DEFAULT"
            }
            // Both dialog callbacks continue to the paywall, so the user's choice in the dialog
            // does not change where the flow goes next.
            if (data == true && isOrganic.not()) {
                locationPermissionDialog(aresXLocalization , { triggerShowPaywall() }, { triggerShowPaywall() })
            }else{
                triggerShowPaywall()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The connectivity check runs first; its dialog's dismiss ends the activity, but config
        // fetch, listener registration and Desk360 init are still started.
        checkInternet()
        Utils.changeStatusBarColor(this, R.color.purple_1f253f)
        firebaseConfigSetup()
        paywallListener.registerPaywallListener()
        desk360Helper.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        paywallListener.unRegisterPaywallListener()
    }

    private fun firebaseConfigSetup() {
        // With Firebase Remote Config, fetch takes a minimum fetch interval in seconds. Passing
        // the activity ties the completion callback to its lifecycle.
        FindNowConstants.mRemoteConfig.fetch(2000).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                FindNowConstants.mRemoteConfig.activate()
                    .addOnCompleteListener(OnCompleteListener<Boolean?> {
                        if (task.isSuccessful) {
                            // Each flag is true only when the config string equals "true" exactly;
                            // any other value gives false.
                            FindNowConstants.adsShowAfterLanding = FindNowConstants.mRemoteConfig.getString("afterlanding") == "true"
                            FindNowConstants.warningScreenState =
                                FindNowConstants.mRemoteConfig.getString("warningScreenState") == "true"
                            FindNowConstants.introScreenState = FindNowConstants.mRemoteConfig.getString("introScreenState") == "true"
                        }
                    })
            }
        }
    }

    companion object {
        /**
         * Intent extra key whose value is passed to the view model as the ticket id in
         * onCompletedSplash.
         */
        const val EXTRAS_HERMES = "hermes"
    }


    /**
     * Passed to paywallFactory.create in providePayWall as the attribution callback.
     */
    override fun onAttributionReady() {
        super.onAttributionReady()
        paywallCompleted = true
    }

    override fun provideDeviceId(): String {
        // Returns an empty string when no config data is loaded, which makes onCompletedSplash
        // skip the GUID write.
        return AresXConfigObject.configData?.deviceId.orEmpty()
    }

    override fun providePayWall(): PayWall {
        return paywallFactory.create(::onAttributionReady)
    }

    override fun provideServiceSecureCode(): String {
        // Likewise returns an empty string when no config data is loaded.
        return AresXConfigObject.configData?.serviceSecureCode.orEmpty()
    }

    private fun startMainActivity(){
        // The push payload (e.g. notificationPopupCheck) goes on to MainActivity, which reads it.
        goToActivityAndFinish(MainActivity::class.java, intent?.extras)
    }

    override fun bindViewModel(binding: ActivitySplashBinding) {
        // Exposes the view model to the layout's data binding.
        binding.viewModel = viewModel
    }

    /**
     * No work is needed before the layout is set.
     */
    override fun preSetContentView() {}

    override fun provideLayoutId(): Int = R.layout.activity_splash

}

// Reads a Boolean from the init response meta; numbers and strings are converted.
private fun JsonObject?.readBooleanValue(key: String): Boolean? {
    // A null receiver or a missing key returns null, so callers must handle three states.
    if (this == null || !has(key)) return null
    val jsonElement = get(key)
    return when {
        jsonElement.isJsonPrimitive -> {
            val primitive = jsonElement.asJsonPrimitive
            when {
                primitive.isBoolean -> primitive.asBoolean
                // Any non-zero number counts as true: 2 gives true, 0 gives false. For strings,
                // only a case-insensitive "true" gives true, so "yes" gives false.
                primitive.isNumber -> primitive.asNumber.toDouble() != 0.0
                else -> primitive.asString.toBoolean()
            }
        }
        jsonElement.isJsonArray -> Gson().fromJson<Boolean>(
            jsonElement.asJsonArray,
            object : TypeToken<Boolean>() {}.type
        )
        jsonElement.isJsonObject -> Gson().fromJson<Boolean>(
            jsonElement.asJsonObject,
            object : TypeToken<Boolean>() {}.type
        )
        // An explicit JSON null maps to null, the same result as a missing key.
        jsonElement.isJsonNull -> null
        else -> throw ClassCastException()
    }
}
