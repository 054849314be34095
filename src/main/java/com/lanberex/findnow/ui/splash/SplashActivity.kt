package com.lanberex.findnow.ui.splash

import admost.sdk.base.AdMost
import admost.sdk.base.AdMostConfiguration
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.applinks.AppLinkData
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.orhanobut.logger.Logger
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.databinding.ActivitySplashBinding
import com.lanberex.findnow.services.billing.BillingManager
import com.lanberex.findnow.services.billing.BillingProvider
import com.lanberex.findnow.services.billing.OnPurchaseRestoreComplete
import com.lanberex.findnow.ui.intro.IntroActivity
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.warning.WarningActivity
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import io.fabric.sdk.android.Fabric
import org.jetbrains.anko.custom.async
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity(), BillingProvider,OnPurchaseRestoreComplete {

    val viewModel: SplashViewModel by viewModel()

    private var mBillingManager: BillingManager? = null

    private var notificationType = 0

    private val binding: ActivitySplashBinding by contentView(R.layout.activity_splash)

    private val TAG = SplashActivity::class.java.simpleName

    private var appDeskItem_Id = "0"


    override fun getBillingManager(): BillingManager {
        // Throws if called before apiResponse creates the manager or after destroyBillingManager
        // clears it.
        return mBillingManager!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { instanceIdResult ->
                val token = instanceIdResult.token
                // The token is saved asynchronously and may arrive after the rest of onCreate has
                // run.
                PreferenceHelper.set(pref, "PREF_KEY_NOTIFICATION_TOKEN", token)
            }
        val core = CrashlyticsCore.Builder().disabled(false).build()
        val crashlyticsKit = Crashlytics.Builder().core(core).build()
        Fabric.with(applicationContext, crashlyticsKit, Answers())

        loadMap()
        Constants.androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        firebaseConfig()
        saveLastAdShowedTime()
        setDeeplink()
        setFirebaseDeeplink()

        getIntentExtra()
        getDefaultUserAgent()
        convertAndSaveProfileImageAsBitmap(true, "") {
            // Falls back to the bundled marker icon when no profile bitmap is produced.
            Constants.userImageAsBitmap = it ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker_other)
        }

        viewModel.takeLoalizationIfNeeded()
        binding.root.visibility = View.VISIBLE
        observe()
        viewModel.preSettings()
        // Registers after 8000 ms unless the activity is finishing. Register is also called from
        // the adjustFollow and attribution paths, so it can run more than once.
        android.os.Handler().postDelayed({
            if (!isFinishing)viewModel.register()
        }, 8000)

        if (PermissionChecker.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED) {
            // The contact list loads in the background only when READ_CONTACTS is already granted.
            // Nothing requests the permission here.
            async {
                viewModel.guideRepository.getContactList(1)
            }
        }
    }

    private fun firebaseConfig(){
        // A cache expiration of 0 forces a network fetch. The Constants fields change only on
        // success and otherwise keep their previous values.
        Constants.mRemoteConfig?.fetch(0)?.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                Constants.mRemoteConfig?.activateFetched()
                Constants.landingTypeRemoteConfig = Constants.mRemoteConfig?.getString("landingType")
                // Only the exact string "true" enables a flag. Any other value, an empty string or
                // a null config gives false.
                Constants.adsShowAfterLanding = Constants.mRemoteConfig?.getString("afterlanding")=="true"
                Constants.warningScreenState = Constants.mRemoteConfig?.getString("warningScreenState")=="true"
                Constants.introScreenState = Constants.mRemoteConfig?.getString("introScreenState")=="true"
                Log.i("asdfasfa",Constants.landingTypeRemoteConfig)
            }
        }
    }

    // Creates and discards a MapView in the background so later maps open faster
    private fun loadMap(){
        MapsInitializer.initialize(this)
        Thread {
            try {
                val mv = MapView(this)
                // Any failure is swallowed because the warm-up is optional and must not stop
                // startup.
                mv.onCreate(null)
                mv.onPause()
                mv.onDestroy()
            } catch (ignored: Exception) {
            }
        }.start()
    }

    fun adjustatData() {
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production")
        config.setOnAttributionChangedListener { attribution ->
            attribution?.let {
                Constants.adjustAttribution = it
                viewModel.register()
            }
        }
    }

    fun getDefaultUserAgent() {
        try {
            val webview = WebView(this)
            val settings = webview.settings
            val ua = settings.userAgentString
            // If the WebView reports no user agent, nothing is stored.
            if (ua != null) {
                Constants.userAgentValue = ua
                viewModel.setUserAgentToPref()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initAdds() {
        // Returns early when ads are disabled. The AdMob key falls back to the constant when any
        // part of adInfo is missing.
        if (!AdUtils.isAdEnabled) return
        MobileAds.initialize(this, Constants.adInfo?.interstitial?.admob?.initKey ?: "YOUR_ADMOB_APP_ID")
        try {
            // AdMost init failures are swallowed so startup continues without it.
            val builder = AdMostConfiguration.Builder(this, Constants.admostInitId)
            AdMost.getInstance().init(builder.build())
        }catch (e:Exception){}
    }

    fun setDeeplink() {
        AppLinkData.fetchDeferredAppLinkData(this) {
            if (it != null) {
                // Both deferred app links and Firebase dynamic links write ApiConstants.deepLink.
                // Whichever callback completes last wins.
                ApiConstants.deepLink = "${it.targetUri}"
                Constants.cameFromDeeplink = true
                viewModel.sendDeeplinkLogEvent("${it.targetUri}")
            }
        }
    }

    fun setFirebaseDeeplink() {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) {
                if (it != null) {
                    ApiConstants.deepLink = it.link.toString()
                    Constants.cameFromDeeplink = true
                    viewModel.sendFirebaseDeeplinkLogEvent(it.link.toString())
                }
            }
            .addOnFailureListener(this) { e -> Logger.w(TAG + "getDynamicLink:onFailure", e) }
    }

    fun observe() {

        viewModel.apiError.observe(this) {
            it?.let {
                // Error code 403001 starts a fresh splash. Any other code shows a dialog whose
                // button only dismisses it.
                if (it.errorCode == ApiConstants.AUTH_ERROR_CODE) {
                    startActivity(newInent(this))
                } else {
                    showAlertDialog {
                        setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
                        Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)?.let {
                                positiveButton(it) { }
                        }
                    }
                }
            }
        }

        viewModel.adStatusChanged.observe(this, Observer {
            initAdds()
            // Runs on every adStatusChanged emission and adds a new hasLocalization observer each
            // time. The waitingForLocalization flag lets only the first observer that sees true
            // navigate, and that observer removes itself.
            viewModel.hasLocalization.observe(this, object : Observer<Boolean?> {
                override fun onChanged(hasLocalization: Boolean?) {
                    if (waitingForLocalization && hasLocalization == true) {
                        waitingForLocalization = false
                        viewModel.hasLocalization.removeObserver(this)
                        goToNextActivity()
                    }
                }
            })
        })

        viewModel.apiFailure.observe(this) {

            it?.let {
                showAlertDialog {
                    setMessage(Constants.localizationMap?.get(LocalizationConstants.constantsTitleError))
                    Constants.localizationMap?.get(LocalizationConstants.constantsButtonError)?.let {
                        // Unlike apiError, this dialog's button closes the splash.
                        positiveButton(it) { finish() }
                    }
                }
            }

        }

        viewModel.isForceUpdateNeeded.observe(this, Observer {
            // The dialog cannot be dismissed. The only exit is the store link, which also finishes
            // the activity.
            showNotCancelableAlertDialog {
                setMessage(Constants.localizationMap?.get(LocalizationConstants.alertForceUpdateDescription))
                setTitle(Constants.localizationMap?.get(LocalizationConstants.alertForceUpdateTitle))
                Constants.localizationMap?.get(LocalizationConstants.alertSoftUpdateButtonConfirm)?.let {
                    positiveButton(it) {
                        goToMarketLink()
                    }
                }
            }
        })

        viewModel.isSoftUpdateNeeded.observe(this, Observer {
            showAlertDialog {
                setMessage(Constants.localizationMap?.get(LocalizationConstants.alertSoftUpdateDescription))
                setTitle(Constants.localizationMap?.get(LocalizationConstants.alertSoftUpdateTitle))
                Constants.localizationMap?.get(LocalizationConstants.alertSoftUpdateButtonConfirm)?.let { text ->
                    positiveButton(text) {
                        goToMarketLink()
                    }
                }
                Constants.localizationMap?.get(LocalizationConstants.introInfoButtonConfirm)?.let { text->
                    negativeButton(text) {
                        // Declining the soft update continues startup as if no update were needed.
                        viewModel.triggerForApiResponseFromSoftUpdate()
                    }
                }
            }
        })

        viewModel.apiResponse.observe(this) {
            // Billing is created before localization is requested. The hasLocalization observer
            // then restores purchases, and the result comes back through getPurchaseRestoreResult.
            mBillingManager = BillingManager(this, null,this)
            viewModel.getLocalization()
        }

        viewModel.hasToken.observe(this) {
            // Initialization starts only when a connection is available.
            if (checkInternet(false)) viewModel.initialize()
        }

        viewModel.hasLocalization.observe(this) {
            LocalizationConstants.getPrivateText(LocalizationConstants.searchFriendship, this)
            LocalizationConstants.getPrivateText(LocalizationConstants.searchFamily, this)

            // Does nothing if apiResponse has not yet created the manager.
            mBillingManager?.restore()
        }

        viewModel.adjustFollow.observe(this) {
            it?.let {
                if (it) {
                    viewModel.getAdjustId()
                    adjustatData()
                } else {
                    if (checkInternet(true)) viewModel.register()
                }
            }
        }

        viewModel.adjustAdid.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    Constants.adjustId = it
                    Adjust.getGoogleAdId(this) { gId ->
                        viewModel.getGoogleId(gId ?: " ")
                    }
                }
            }
        }
    }

    fun goToMarketLink() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("""https://play.google.com/store/apps/details?id=com.lanberex.findnow""")))
        finish()
    }

    fun goToNextActivity() {
        // Billing is torn down before leaving, so getBillingManager must not be called after this.
        destroyBillingManager()

        // Users who have seen the intro go straight to main. Others go to intro, then warning,
        // then main, depending on the remote-config flags.
        if (viewModel.isIntroShowedBefore()) {
            Logger.d(TAG + "goToNextActivity notificationType : " + notificationType)
            // notification type 825 carries an AppDesk item id
            if (notificationType == 825) {
                startActivity(MainActivity.newInstance(this, 0, appDeskItem_Id))
            } else {
                startActivity(MainActivity.newInstance(this, notificationType))
            }
        } else {
            goToIntro()
        }
        finish()
    }

    private fun goToIntro(){
        if(Constants.introScreenState){
            startActivity(IntroActivity.newInstance(this))
        } else {
            goToWarningScreen()
        }
    }

    private fun goToWarningScreen(){
        if (Constants.warningScreenState){
            startActivity(WarningActivity.newInstance(this))
        } else {
            startActivity(MainActivity.newInstance(this, notificationType))
        }
    }

    private fun getIntentExtra() {
        val intent = intent
        // Without the extra, notificationType stays 0 and no push_open event is sent.
        if (intent != null && intent.hasExtra("EXTRA_NOTIFICATION_TYPE_KEY") && intent.extras!!.containsKey("EXTRA_NOTIFICATION_TYPE_KEY")) {
            notificationType = getIntent().getIntExtra("EXTRA_NOTIFICATION_TYPE_KEY", 0)
            FirebaseEventSender.sendSingle("push_open", this)

            if(intent.hasExtra("EXTRA_NOTIFICATION_EVENT_TYPE"))
                FirebaseEventSender.sendSingle("push_open_" + getIntent().getStringExtra("EXTRA_NOTIFICATION_EVENT_TYPE"), this)
            if (notificationType == 825) {
                appDeskItem_Id = getIntent().getStringExtra("")
            }
        }
    }

    override fun getPurchaseRestoreResult(receipt: String?) {
        // A null receipt skips both requests. Connectivity is checked separately before each one.
        receipt?.let {
            if (checkInternet(false)) {
                viewModel.doAdRequest()
            }
            if (checkInternet(false)) {
                viewModel.doSubscription(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Constants.foregroundActivity = MainActivity::class.java.simpleName
        viewModel.sendLogEvent()
    }

    fun destroyBillingManager() {
        mBillingManager?.destroyBillingClient()
        mBillingManager = null
    }

    private fun saveLastAdShowedTime() {
        pref?.let { PreferenceHelper.set(it, "PREF_KEY_AD_SHOWED_TIME_FOR_FIRST", System.currentTimeMillis()) }
        // Backdates the last-ad time by 60000 ms, so interval checks see one minute already
        // elapsed. For example, now = 1,000,000 stores 940,000.
        pref?.let { PreferenceHelper.set(it, "PREF_KEY_AD_SHOWED_TIME", System.currentTimeMillis() - 60000) }
    }

    /**
     * Stays true until the first navigation, so goToNextActivity runs at most once from the
     * localization observers.
     */
    var waitingForLocalization = true

    companion object {
        fun newInent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

}
