/*
 * Hosts the bottom-tab navigation and ties ad, paywall and rating events to screen changes.
 * onCreate picks the start screen from cached intro and welcome flags, preloads the bottom banner
 * and the transition interstitial, and wires up error, keyboard and notification handling. Each
 * destination change sets bottom bar and banner visibility and, once a landing paywall has been
 * resolved, shows a transition interstitial. showLanding stores an interstitial action in loadedAd
 * and opens the paywall; closing or failing that paywall shows the interstitial and arms the
 * rating popup, which runs when that interstitial closes or fails. The flags loadedAd,
 * landingAdInProgress, firstLandingShown, needToShowRateUs, bannerFailed and screenHasBanner are
 * state shared between these callbacks, so their order of updates matters.
 */
package com.lanberex.findnow.view.activity.main

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanberex.findnow.R
import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.core.PaywallListener
import com.lanberex.findnow.databinding.ActivityMainBinding
import com.lanberex.findnow.helper.CircleType
import com.lanberex.findnow.helper.FindNowConstants
import com.lanberex.findnow.helper.LandingAction
import com.lanberex.findnow.helper.Utils
import com.lanberex.findnow.helper.setMainActivityOpen
import com.lanberex.findnow.model.response.ProfileData
import com.lanberex.findnow.service.TrackerService
import com.lanberex.findnow.utils.Desk360Helper
import com.lanberex.findnow.utils.locationPermissionDialog
import com.lanberex.findnow.view.rateus.RateUsActivity
import com.teldetro.aresx.core.events.ad.AdListener
import com.teldetro.aresx.core.helper.AresXResponse
import com.teldetro.aresx.core.helper.AresXUtils
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import com.teldetro.aresx.plugins.ad.AdShowing
import com.teldetro.aresx.plugins.ad.loadAd
import com.teldetro.aresx.plugins.ad.showAd
import com.teldetro.aresx.plugins.ad.updateAdProperties
import com.teldetro.aresx.plugins.momus.MomusShowing
import com.teldetro.aresx.plugins.paywall.PaywallShowing
import com.teldetro.aresx.plugins.paywall.closePaywall
import com.teldetro.aresx.plugins.paywall.showPaywall
import com.teldetro.momus.event.MomusListener
import com.teldetro.ploutos.model.ProductItem
import com.teldetro.ploutos.model.PurchaseSubscriptionItem
import dagger.hilt.android.AndroidEntryPoint
import hera.models.AdConfig
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Single activity behind the navigation graph; it receives destination, paywall, ad and rating
 * callbacks and answers them by changing the shared flags below.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    NavController.OnDestinationChangedListener,
    PaywallShowing, // This is for showing paywalls easier
    AdShowing, // This is for showing interstitial and banner ads
    AdListener, PaywallListener, MomusListener, MomusShowing {

    @Inject
    lateinit var aresXUtils: AresXUtils

    /** HELPER TO CHANGE LANGUAGE */
    @Inject
    lateinit var aresXLocalization: AresXLocalization


    /**
     * Used only to judge the Play services result in startTrackerService.
     */
    private val vm: MainActivityViewModel by viewModels()
    /** USER INFO FROM LOCAL STORAGE */
    private var user: ProfileData? = null

    @Inject
    lateinit var desk360Helper: Desk360Helper

    /**
     * Set when a landing paywall closes or fails, and cleared by showRateUsAfterLanding, so the
     * rating popup runs once per landing.
     */
    private var needToShowRateUs: Boolean = false

    /** XDATASTORE HELPER TO LIGHT AND FAST SAVE THINGS */
    @Inject
    lateinit var cacheManager: AresXDataStore

    @Inject
    lateinit var cache: Cache

    /** LOADING DIALOG */
    lateinit var loading: Dialog

    /** CHECK ERROR FOR DISPLAY DIALOG IF ERROR OCCUR */
    @Inject
    lateinit var error: MutableLiveData<String>

    /** KEEP SCREEN HAS BANNER OR NOT */
    private var screenHasBanner = false

    /**
     * Assigned only on the pre-O path of startTrackerService.
     */
    private var foregroundService: ComponentName? = null

    /**
     * Read and reset by onBackPressed when the current screen is createProfileFragment.
     */
    var isFromContactListFragment = false
    var isFromFollowFragment = false
    lateinit var binding: ActivityMainBinding
    lateinit var navigationController: NavController
    /**
     * Null only until the first destination arrives, so the start screen never triggers a
     * transition interstitial.
     */
    private var previousDestination: Int? = null
    private var currentFragmentId: Int? = null
    private val disposableEvent = CompositeDisposable()
    /**
     * Starts true so the banner stays hidden until onAdLoaded reports the "bottom" banner.
     */
    private var bannerFailed: Boolean = true
    /**
     * While true, destination changes show no transition interstitial; it is cleared by onAdLoaded
     * or onAdFailed for the loadedAd action.
     */
    private var landingAdInProgress: Boolean = false
    /**
     * Interstitial action linked to the current landing; ad events are matched against it to find
     * that landing's interstitial.
     */
    var loadedAd: String = ""
    /**
     * Stays false until any paywall outcome callback runs, so no transition interstitials appear
     * before the first landing.
     */
    private var firstLandingShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navigationController = Navigation.findNavController(this, R.id.nav_fragment)
        navigationController.addOnDestinationChangedListener(this)
        binding.btmNavigation.setupWithNavController(navigationController)
        // The activity registers itself as an observer of its own lifecycle.
        lifecycle.addObserver(this)
        // An empty reselect listener makes tapping the already selected tab do nothing instead of
        // navigating to it again.
        binding.btmNavigation.setOnNavigationItemReselectedListener {}
        // Assigning the graph here navigates to the chosen start screen and fires
        // onDestinationChanged, which needs binding to exist already.
        goToIntro()
        loadAd(AdConfig.BannerAd("bottom"))
        loadAd(AdConfig.InterstitialAd("inAppTransition"))

        // Snapshot of the cached profile; onBackPressed reads its name and nothing here refreshes
        // it.
        user = cacheManager.getSyncDataObject("user", null, TypeToken.get(ProfileData::class.java))
        updateBottomMenuTexts()
        // Created before errorObserver is attached, because that observer dismisses this dialog.
        loading = with(Utils) { createDialog() }
        ticketControl()
        // Start the listener for Rate US close event on main activity
        MainActivityViewModel.rateUsDismiss.observe(this, {
            // A dismissed rating screen is followed by the transition interstitial.
            if (it) {
                showAd(AdConfig.InterstitialAd("inAppTransition"))
            }
        })

        error.observe(this, errorObserver)

        // Only on the five listed tab screens is the bottom bar hidden while the keyboard is open
        // and shown again when it closes; other screens keep whatever onDestinationChanged set.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            if (currentFragmentId == R.id.searchFragment || currentFragmentId == R.id.contactsFragment || currentFragmentId == R.id.profileFragment || currentFragmentId == R.id.settingsFragment || currentFragmentId == R.id.invitationFragment)
                if (isOpen) {
                    binding.btmNavigation.visibility = View.GONE

                } else {

                    binding.btmNavigation.visibility = View.VISIBLE
                }
        }
        // A notification launch carries a type in this extra; when it is present the follow screen
        // opens straight away.
        intent.extras?.getString("notificationPopupCheck")?.let { notificationNavigate(it) }

    }

    /**
     * "Requests" opens the follow screen at index 2; any other value opens it at index 0.
     */
    private fun notificationNavigate(type: String) {

        if (type == "Requests")
            navigationController.navigate(
                R.id.followFragment,
                bundleOf(Pair("index", 2))
            )
        else
            navigationController.navigate(
                R.id.followFragment,
                bundleOf(Pair("index", 0))
            )
    }

    /**
     * Shows a localized alert when there is no connection and does nothing otherwise.
     */
    fun checkInternet() {
        if (!Utils.isConnected(this)) {
            Utils.errorDialog(
                this,
                aresXLocalization.getStaticKeyValue("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION")
            )
        }
    }

    /** OPENS THE PENDING DESK360 TICKET ONCE AND CLEARS IT */
    private fun ticketControl() {
        // A blank id counts as no ticket, which is why the id is reset to an empty string after
        // opening it.
        if (!cache.getTicketId().isNullOrBlank()) {
            desk360Helper.startActivity(this, cache.getTicketId()!!)
            cache.setTicketId("")
        }
    }

    /** ERROR LISTENER */
    private val errorObserver = Observer<String?> {
        hideLoading()
        // An empty value means nothing to report; this is also the value posted back below, so the
        // reset passes through here harmlessly.
        if (it!!.isNotEmpty()) {
            hideLoading()
            try {
                // The value is tried as a numeric code: "404002" opens the family or friend
                // landing by circle type, another number shows a dialog keyed by the value itself.
                if (it.toInt() == 404002) {
                    showLanding(
                        when (FindNowConstants.circleType) {
                            CircleType.FAMILIY -> LandingAction.FamilySearch
                            else -> LandingAction.FriendSearch
                        }
                    )
                } else Utils.errorDialog(
                    this,
                    aresXLocalization.getStaticKeyValue(it)
                )
            } catch (e: Exception) {
                // A non-numeric value such as "ERR_X" makes toInt throw, so it is used as a
                // localization key for the dialog.
                Utils.errorDialog(
                    this,
                    aresXLocalization.getStaticKeyValue(it)
                )
            }

            // Resetting to empty stops the same error from being shown again when the observer is
            // next delivered a value.
            error.postValue("")
        }
    }

    override fun onStart() {
        super.onStart()
        setMainActivityOpen(true)
    }

    override fun onStop() {
        super.onStop()
        setMainActivityOpen(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops everything the superclass saved, so a recreated activity gets an empty bundle and
        // rebuilds its screens from goToIntro.
        outState.clear()
    }

    /**
     * Items are addressed by position, so the menu resource must keep the order search, contacts,
     * profile, settings.
     */
    fun updateBottomMenuTexts() {
        binding.btmNavigation.menu.getItem(0).title =
            aresXLocalization.getStaticKeyValue("TABS_SEARCH")
        binding.btmNavigation.menu.getItem(1).title =
            aresXLocalization.getStaticKeyValue("TABS_CONTACTS")
        binding.btmNavigation.menu.getItem(2).title =
            aresXLocalization.getStaticKeyValue("TABS_PROFILE")
        binding.btmNavigation.menu.getItem(3).title =
            aresXLocalization.getStaticKeyValue("TABS_SETTINGS")
    }

    /** PICKS THE START SCREEN FROM THE INTRO AND WELCOME FLAGS */
    private fun goToIntro() {
        // Flags are stored as strings, with "1" meaning done; for example, intro mode on,
        // IntroNext "1" and WelcomeNext "0" start on welcomeFragment.
        navigationController.graph = navigationController.navInflater.inflate(R.xml.navigation_main)
            .also { navGraph ->
                if (FindNowConstants.introScreenState) {
                    // With the intro state on, the intro comes first, then welcome, then search;
                    // with only the warning state on, the intro step is skipped.
                    if (cacheManager.getSyncData<String>("IntroNext", "0") != "1") {
                        navGraph.setStartDestination(R.id.introFragment)
                    } else {
                        if (cacheManager.getSyncData<String>("WelcomeNext", "0") != "1") {
                            navGraph.setStartDestination(R.id.welcomeFragment)
                        } else {
                            navGraph.setStartDestination(R.id.searchFragment)
                        }
                    }
                } else if (FindNowConstants.warningScreenState) {
                    if (cacheManager.getSyncData<String>("WelcomeNext", "0") != "1") {
                        navGraph.setStartDestination(R.id.welcomeFragment)
                    } else {
                        navGraph.setStartDestination(R.id.searchFragment)
                    }
                } else {
                    navGraph.setStartDestination(R.id.searchFragment)
                }
            }
    }

    override fun onPurchaseSuccessful(
        subscriptions: List<PurchaseSubscriptionItem>,
        products: List<ProductItem>,
    ) {
        super.onPurchaseSuccessful(subscriptions, products)
        // After a purchase the ad plugin is told the user is premium, along with the stored
        // paywall open count.
        updateAdProperties(
            extra = mapOf(
                "is_premium" to 1,
                "landing_loading_count" to aresXUtils.readPayWallOpenCount()
            )
        )
    }

    override fun onPaywallClosed() {
        super.onPaywallClosed()
        // Blocks transition interstitials until the landing interstitial reports loaded or failed,
        // so two interstitials do not stack.
        landingAdInProgress = true
        needToShowRateUs = true
        showAd(AdConfig.InterstitialAd(loadedAd))
        // From here on, destination changes may show transition interstitials.
        firstLandingShown = true
    }

    override fun onAdShown(config: AdConfig) {
        super.onAdShown(config)
    }

    override fun onPaywallError(pageId: Int, errorCode: String?, reason: String?) {
        super.onPaywallError(pageId, errorCode, reason)
        // An error is handled like a close, but landingAdInProgress is not set, so transition
        // interstitials are not held back.
        showAd(AdConfig.InterstitialAd(loadedAd))
        needToShowRateUs = true
        firstLandingShown = true
    }

    override fun onPaywallDoNotShow(pageId: Int?) {
        super.onPaywallDoNotShow(pageId)
        // When the paywall is not shown, no interstitial or rating follows, but transition
        // interstitials are enabled.
        firstLandingShown = true
    }

    override fun onAdFailed(config: AdConfig) {
        super.onAdFailed(config)
        // A landing interstitial that fails to load releases the hold on transition interstitials.
        if (config.action == loadedAd && landingAdInProgress) {
            landingAdInProgress = false
        }
        showRateUsAfterLanding(config)
        // A failed banner stays hidden whatever the screen allows.
        if (config.action == "bottom") {
            bannerFailed = true
            updateBanner()
        }
    }

    override fun onAdLoaded(config: AdConfig) {
        super.onAdLoaded(config)
        if (config.action == loadedAd && landingAdInProgress) {
            landingAdInProgress = false
        }
        if (config.action == "bottom") {
            bannerFailed = false
            updateBanner()
            // The banner is shown in its container only after updateBanner has made the container
            // visible for screens that allow it.
            showAd(AdConfig.BannerAd("bottom"), binding.banner)
        }
    }

    override fun onAdsReady() {
        super.onAdsReady()
        loadAd(AdConfig.BannerAd("bottom"))
        // Once ads are ready the banner is requested again and any open paywall is closed.
        closePaywall()
    }

    override fun onAdClosed(config: AdConfig) {
        super.onAdClosed(config)
        showRateUsAfterLanding(config)
        if (config is AdConfig.InterstitialAd) {
            // Each interstitial is reloaded after it closes so the same action can be shown again
            // later.
            loadAd(config)
        }
    }

    /**
     * Once the interstitial that follows a closed or failed paywall is over (closed, or not
     * shown), Momus decides whether the rating popup opens.
     */
    private fun showRateUsAfterLanding(config: AdConfig) {
        if (needToShowRateUs && config is AdConfig.InterstitialAd && config.action == loadedAd) {
            // Cleared before showing so a later close or failure of the same action does not open
            // the rating popup again.
            needToShowRateUs = false
            showRate(RATE_US_ACTION, this, RateUsActivity::class.java)
        }
    }

    override fun onDestroy() {
        // Resets the landing flag and releases subscriptions; the tracker service is stopped after
        // the superclass has finished.
        FindNowConstants.startShowLanding = false
        disposableEvent.dispose()
        super.onDestroy()
        stopService()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // For example, after a paywall closes, navigating shows no transition ad until the landing
        // interstitial has loaded or failed.
        if (previousDestination != null && !landingAdInProgress && firstLandingShown) {
            showAd(AdConfig.InterstitialAd("inAppTransition"))
        }
        previousDestination = destination.id
        Utils.changeStatusBarColor(this, R.color.purple_1f253f)

        currentFragmentId = navigationController.currentDestination?.id
        // Tab screens show the bottom bar and allow a banner; settings shows the bar without a
        // banner; welcome hides both and checks the location permission flag; any other screen
        // only hides the bar.
        when (currentFragmentId) {
            R.id.searchFragment,
            R.id.contactsFragment,
            R.id.profileFragment,
            R.id.invitationFragment -> {
                setNavigationVisibility()
            }
            R.id.settingsFragment -> {
                binding.btmNavigation.visibility = View.VISIBLE
                screenHasBanner = false
            }
            R.id.welcomeFragment -> {
                checkLocationPermission()
                binding.btmNavigation.visibility = View.GONE
                screenHasBanner = false
            }
            else -> {
                binding.btmNavigation.visibility = View.GONE
            }
        }
        updateBanner()
    }

    private fun setNavigationVisibility() {
        binding.btmNavigation.visibility = View.VISIBLE
        screenHasBanner = true
    }

    override fun onBackPressed() {
        // Back is mapped by the current screen: search closes the app, and the contacts, profile
        // and settings tabs return to search instead of popping the stack.
        when (currentFragmentId) {
            /** IF CURRENT FRAGMENT WAS SEARCH FRAGMENT APP SHOULD KILL */
            R.id.searchFragment -> finish()
            R.id.contactsFragment -> navigationController.navigate(R.id.searchFragment)
            // Coming from the contact list pops normally; coming from follow pops only if the
            // cached user has a name, else goes to search; both flags are cleared once used.
            R.id.createProfileFragment -> {
                if (isFromContactListFragment) {
                    isFromContactListFragment = false
                    super.onBackPressed()
                } else {
                    if (isFromFollowFragment) {
                        if (user?.profile?.name?.isNotEmpty() == true) {
                            super.onBackPressed()
                        } else {
                            navigationController.navigate(R.id.searchFragment)
                        }
                        isFromFollowFragment = false
                    } else {
                        navigationController.navigate(R.id.searchFragment)
                    }

                }
            }
            // Goes to the profile tab when the cached user has a name, otherwise to search.
            R.id.newProfileFragment -> {
                if (user?.profile?.name?.isNotEmpty() == true) {
                    navigationController.navigate(R.id.profileFragment)
                } else {
                    navigationController.navigate(R.id.searchFragment)
                }

            }

            R.id.profileFragment -> navigationController.navigate(R.id.searchFragment)

            /** FROM SETTINGS FRAGMENT */
            R.id.settingsFragment -> {
                navigationController.navigate(R.id.searchFragment)
            }

            /** ELSE  THE THING WE DON'T EXPECT YET JUST GO PREVIOUS FRAGMENT */
            else ->{

                super.onBackPressed()
            }
        }
    }

    /** READS show_permission_dialog FROM THE INIT RESPONSE META */
    private fun checkLocationPermission() {
        val key = "show_permission_dialog"
        // Turns the show_permission_dialog value in the init response into a Boolean: booleans as
        // they are, numbers true when non-zero (1 to true, 0 to false), strings true only for
        // "true" in any case.
        val checkData = AresXResponse.listenInitResponseMetaApp.map { json ->
            if (json != null && json.has(key)) {
                val element = json.get(key)
                when {
                    element.isJsonPrimitive -> {
                        val primitive = element.asJsonPrimitive
                        when {
                            primitive.isBoolean -> primitive.asBoolean
                            primitive.isNumber -> primitive.asNumber.toDouble() != 0.0
                            else -> primitive.asString.toBoolean()
                        }
                    }
                    element.isJsonArray -> Gson().fromJson<Boolean>(element.asJsonArray, object : TypeToken<Boolean>() {}.type)
                    element.isJsonObject -> Gson().fromJson<Boolean>(element.asJsonObject, object : TypeToken<Boolean>() {}.type)
                    element.isJsonNull -> null
                    else -> throw ClassCastException()
                }
            } else null
        }.asLiveData()
        checkData.observe(this, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // The observer removes itself on its first value, so each call shows the dialog at
                // most once.
                checkData.removeObserver(this)
                val check = value ?: false
                // A missing key or a JSON null counts as false, so the dialog
                // needs the "DEFAULT" channel and an explicit true.
                if (aresXUtils.readReferralsChannel() == "DEFAULT" && check) {
                    locationPermissionDialog(aresXLocalization, {

                    },{

                    })
                }
            }
        })
    }

    /**
     * Same code check as errorObserver, but the dialog key is the separate message; it neither
     * hides the loading dialog nor resets error.
     */
    fun showLandingOnError(errorCodeStr: String, errorMessage: String) {
        try {
            if (errorCodeStr.toInt() == 404002) {
                showLanding(
                    when (FindNowConstants.circleType) {
                        CircleType.FAMILIY -> LandingAction.FamilySearch
                        else -> LandingAction.FriendSearch
                    }
                )
            } else Utils.errorDialog(
                this,
                aresXLocalization.getStaticKeyValue(errorMessage)
            )
        } catch (e: Exception) {
            Utils.errorDialog(
                this,
                aresXLocalization.getStaticKeyValue(errorMessage)
            )
        }
    }


    private fun updateBanner() {
        // Both conditions are needed: a loaded banner on a screen that allows one, otherwise the
        // container is hidden.
        binding.banner.visibility =
            if (!bannerFailed && screenHasBanner)
                View.VISIBLE
            else
                View.GONE
    }

    /** SHOW LANDING PAGE */
    fun showLanding(action: LandingAction?) {
        // Premium users get no landing, interstitial or paywall.
        if (aresXUtils.readIsPremium() == 0) {
            // Startup and EULA landings use "afterFirstLanding", limit and request landings use
            // "afterLimitLanding", and null clears the action.
            when (action) {
                null -> loadedAd = ""
                LandingAction.Startup,
                LandingAction.eulabefore,
                LandingAction.eulaafter ->
                    loadedAd = "afterFirstLanding"
                LandingAction.FamilySearch,
                LandingAction.FriendSearch,
                LandingAction.FollowRequest -> {
                    loadedAd = "afterLimitLanding"
                }
            }
            // Preloaded here so it can be shown when the paywall closes or fails.
            loadAd(AdConfig.InterstitialAd(loadedAd))
            // A null action still opens the paywall, under the FamilySearch name.
            showPaywall(action?.name ?: LandingAction.FamilySearch.name)
        }
    }

    /** SHOW LOADING */
    fun showLoading() {
        loading.show()
    }

    /** HIDE LOADING */
    fun hideLoading() {
        loading.dismiss()
    }

    fun startTrackerService() {
        // Nothing happens if the tracker flag is already set.
        if (!FindNowConstants.trackServiceState) {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(this)
            if (vm.checkPlayServices(result)) {
                // From Android O the service is started as a foreground service, and only the
                // pre-O path keeps the returned component name.
                Intent(this, TrackerService::class.java).also { intent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            startForegroundService(intent)
                        } catch (exception: Exception) {
                        }
                    } else
                        foregroundService = startService(Intent(this, TrackerService::class.java))
                }
            } else {
                // When Play services are unusable, their standard resolution dialog is shown with
                // request code 1; getErrorDialog can return null, so the dialog may not appear.
                val error = googleAPI.getErrorDialog(this, result, 1)
                error?.show()
            }
        }
    }

    /**
     * Stops the tracker service with the application context; onDestroy calls it, so the service
     * ends when this activity is destroyed.
     */
    private fun stopService() {
        stopService(Intent(applicationContext, TrackerService::class.java))
    }
}

/** The Momus action of the rating popup shown after a landing. */
const val RATE_US_ACTION = "afterLanding"
