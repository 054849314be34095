/*
 * Shows a premium subscription landing screen whose layout, images and texts depend on a
 * remote-config scenario string and on the landing type passed in the launch intent. onCreate
 * reads that type, getLandingType switches on one of three binding layouts and picks a
 * LandingValues entry from the cached account information, and setViews then creates the
 * BillingManager, starts the button animations and hands the values to the view model. Purchase
 * and restore receipts come back through the billing callbacks and go to the view model, whose
 * LiveData outputs, watched in observe, either update the binding or end the screen through
 * stopActivity. Global flags in Constants are set while the screen is open and cleared on every
 * exit path.
 */
package com.lanberex.findnow.ui.commonpremium

import admost.sdk.base.AdMost
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.core.CrashlyticsCore
import com.lanberex.findnow.FindNowApplication
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.data.model.remote.profile.LandingValues
import com.lanberex.findnow.databinding.ActivityCommonPremiumBinding
import com.lanberex.findnow.services.billing.BillingManager
import com.lanberex.findnow.services.billing.BillingProvider
import com.lanberex.findnow.services.billing.OnPurchaseFlowComplete
import com.lanberex.findnow.services.billing.OnPurchaseRestoreComplete
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.view.activity.splash.SplashActivity
import com.lanberex.findnow.ui.vebview.WebViewActivity
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import com.lanberex.findnow.utils.helper.LocalizationConstants
import io.fabric.sdk.android.Fabric
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the provider and both purchase callbacks, so the single BillingManager built with
 * this activity in all three roles reports its results back here.
 */
class CommonPremiumActivity : BaseActivity(),
    BillingProvider,
    OnPurchaseFlowComplete,
    OnPurchaseRestoreComplete {

    /**
     * Read from the intent in onCreate; it holds one of the three LANDING_TYPE constants, or 0
     * when the extra is missing.
     */
    private var landing_type: Int = 0
    /**
     * Assigned in getLandingType only when the matching scenario entry exists;
     * setScreenLocalization fills it with empty strings if it is still unset, so reading it before
     * that step throws UninitializedPropertyAccessException.
     */
    lateinit var landingValues: LandingValues

    companion object {

        const val EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY = "EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY"
        const val EXTRA_IS_INTRO_PREMIUM = "EXTRA_IS_INTRO_PREMIUM"
        const val LANDING_TYPE = "LANDING_TYPE"
        const val LANDING_TYPE_DEFAULT = 0
        const val LANDING_TYPE_SEARCH_LIMIT = 1
        const val LANDING_TYPE_ADD_LIMIT = 2
        const val EXTRA_GO_TO_CONTACT_FORM = 112

        /**
         * With FLAG_ACTIVITY_REORDER_TO_FRONT an existing instance is brought forward instead of a
         * new one being created, so onCreate does not run again and the earlier intent's landing
         * type stays in effect.
         */
        fun newInstance(
            context: Context,
            paramWhichFragment: Int,
            paramIsIntro: Boolean,
            type: Int
        ): Intent {
            val intent = Intent(context, CommonPremiumActivity::class.java)
            intent.putExtra(EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY, paramWhichFragment)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra(EXTRA_IS_INTRO_PREMIUM, paramIsIntro)
            intent.putExtra(LANDING_TYPE, type)
            return intent
        }
    }

    private val TAG = CommonPremiumActivity::class.java.simpleName
    val viewModel: CommonPremiumViewmodel by viewModel()
    private val binding by contentView<ActivityCommonPremiumBinding>(R.layout.activity_common_premium)
    private var mBillingManager: BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getCacheLandingValues()

        // The guard lets Crashlytics be set up only once per process, even if another screen
        // already set it up.
        if (!Fabric.isInitialized()) {

            val crashlytics = Crashlytics.Builder()
                .core(CrashlyticsCore.Builder().disabled(false).build())
                .build()
            Fabric.with(this, crashlytics, Answers())
        }

        val intent = intent

        landing_type = intent?.getIntExtra(LANDING_TYPE, LANDING_TYPE_DEFAULT) ?: LANDING_TYPE_DEFAULT

        // Must run before setViews, because setScreenLocalization reads landingValues and only
        // falls back to empty values when nothing was assigned here.
        getLandingType(landing_type)
        // Paired with activityPaused in onDestroy rather than in onPause.
        FindNowApplication.activityResumed()

        observe()
        setViews()
        Constants.firstLandingOpen = true
        // The cancel button starts disabled; setAnimation enables it only when its fade-in
        // finishes.
        binding.imageButtonCancel.isEnabled = false
        Constants.landingState = true
    }

    /**
     * The remote-config string is matched case-sensitively. For example, "alternative_scenario_3"
     * with type 2 shows the slider layout on page 2, turns textUp white and uses
     * scenario3.landingAdd. Under scenario 3 a type outside 0 to 2 leaves all three layout flags
     * false. Any unmatched string falls back to layout one with the default scenario.
     */
    fun getLandingType(landing_type: Int) {
        // Clears all three flags so that only the branch below decides which layout is visible.
        binding.landingOneState = false
        binding.landingTwoState = false
        binding.landingThreeState = false
        if (Constants.landingTypeRemoteConfig.equals("alternative_scenario_1", false)) {
            binding.landingOneState = true

            if (landing_type == LANDING_TYPE_DEFAULT) {
                binding.layoutOne.imageCrow.setImageResource(R.drawable.ic_landing_map)
                binding.layoutOne.imageCrow.adjustViewBounds = true
                Constants.accountInformation?.scenarios?.scenario1?.landingDefault?.let {
                    landingValues = it
                }
            }

            if (landing_type == LANDING_TYPE_SEARCH_LIMIT) {
                binding.layoutOne.imageCrow.setImageResource(R.drawable.ic_landing_search)
                Constants.accountInformation?.scenarios?.scenario1?.landingSearch?.let {
                    landingValues = it
                }

            }

            if (landing_type == LANDING_TYPE_ADD_LIMIT) {
                binding.layoutOne.imageCrow.setImageResource(R.drawable.ic_landing_add)
                Constants.accountInformation?.scenarios?.scenario1?.landingAdd?.let {
                    landingValues = it
                }
            }
        } else if (Constants.landingTypeRemoteConfig.equals("alternative_scenario_2", false)) {
            binding.landingTwoState = true
            loadSlider()
            if (landing_type == LANDING_TYPE_DEFAULT) {

                // Slider page indexes reuse the landing type constants, so pages 0, 1 and 2
                // correspond to default, search and add.
                binding.layoutTwo.imageSlider.setCurrentPagePosition(LANDING_TYPE_DEFAULT)
                Constants.accountInformation?.scenarios?.scenario2?.landingDefault?.let {
                    landingValues = it
                }
            }

            if (landing_type == LANDING_TYPE_SEARCH_LIMIT) {

                binding.layoutTwo.imageSlider.setCurrentPagePosition(LANDING_TYPE_SEARCH_LIMIT)
                Constants.accountInformation?.scenarios?.scenario2?.landingSearch?.let {
                    landingValues = it
                }
            }

            if (landing_type == LANDING_TYPE_ADD_LIMIT) {
                binding.layoutTwo.imageSlider.setCurrentPagePosition(LANDING_TYPE_ADD_LIMIT)
                Constants.accountInformation?.scenarios?.scenario2?.landingAdd?.let {
                    landingValues = it
                }
            }

        } else if (Constants.landingTypeRemoteConfig.equals("alternative_scenario_3", false)) {
            if (landing_type == LANDING_TYPE_DEFAULT) {
                binding.landingThreeState = true
                Constants.accountInformation?.scenarios?.scenario3?.landingDefault?.let {
                    landingValues = it
                }
            }

            if (landing_type == LANDING_TYPE_SEARCH_LIMIT) {
                binding.landingTwoState = true
                loadSlider()
                binding.layoutTwo.imageSlider.setCurrentPagePosition(LANDING_TYPE_SEARCH_LIMIT)
                Constants.accountInformation?.scenarios?.scenario3?.landingSearch?.let {
                    landingValues = it
                }
            }

            if (landing_type == LANDING_TYPE_ADD_LIMIT) {
                binding.textUp.setTextColor(resources.getColor(R.color.colorSpinnerWhite))
                binding.landingTwoState = true
                loadSlider()
                binding.layoutTwo.imageSlider.setCurrentPagePosition(LANDING_TYPE_ADD_LIMIT)
                Constants.accountInformation?.scenarios?.scenario3?.landingAdd?.let {
                    landingValues = it
                }
            }
        } else {
            // Covers an unknown or empty remote-config value; imageCrow keeps its layout image
            // because no resource is set here.
            binding.landingOneState = true
            Constants.accountInformation?.scenarios?.default?.let {
                landingValues = it
            }
        }
    }

    /**
     * The page listener always reads descriptions from scenario2, whichever scenario opened the
     * slider, and sets the text under the slider to match the page shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadSlider() {

        binding.layoutTwo.imageSlider.setSliderAdapter(SliderAdapter(this))
        binding.layoutTwo.imageSlider.setCurrentPageListener { page ->
            if (page == LANDING_TYPE_DEFAULT) {
                binding.layoutTwo.textInfoPremiumAdvantages.text =
                    Constants.accountInformation?.scenarios?.scenario2?.landingDefault?.description
            }
            if (page == LANDING_TYPE_SEARCH_LIMIT) {
                binding.layoutTwo.textInfoPremiumAdvantages.text =
                    Constants.accountInformation?.scenarios?.scenario2?.landingSearch?.description
            }
            if (page == LANDING_TYPE_ADD_LIMIT) {
                binding.layoutTwo.textInfoPremiumAdvantages.text =
                    Constants.accountInformation?.scenarios?.scenario2?.landingAdd?.description
            }
        }

        binding.layoutTwo.imageSlider.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                // Pause auto sliding while the user touches it, resume after a delay
                binding.layoutTwo.sliderAutoState = false

                // Handler() with no looper binds to the current thread's looper, the main thread
                // here, so the posted block may touch the binding safely. Every touch event posts
                // its own 3000 ms callback.
                Handler().postDelayed({

                    binding.layoutTwo.sliderAutoState = true

                }, 3000)

                // Returning false leaves the event unconsumed, so the slider still handles the
                // swipe itself.
                return false
            }
        })
    }

    fun setViews() {
        mBillingManagerCreate()
        setAnimation()
        setScreenLocalization()

        // Tracks an Adjust event, then starts the purchase flow with getPurchaseResult as the
        // completion callback; when mBillingManager is null, nothing happens.
        binding.btnBePremium.setOnClickListener {
            Adjust.trackEvent(AdjustEvent("ivi5hc"))
            mBillingManager?.apply {
                startPurchaseFlow(::getPurchaseResult)
            }
        }

        binding.imageButtonCancel.setOnClickListener {
            // Cleared before onBackPressed so the flag is already false when the screen closes.
            Constants.landingState = false
            onBackPressed()
        }

        binding.textTermOfUse.setOnClickListener {
            // Builds the path from the app version and device language, for example
            // "/terms?os=android&version=1.2&lang=en" for version 1.2 and an English locale.
            val url = "/terms?os=android&version=" + Constants.versionName + "&lang=" + Locale.getDefault().language
            // Uses an empty title when the localization map or the key is missing.
            val title = Constants.localizationMap?.get(LocalizationConstants.settingsItemUseTerms) ?: ""
            startActivity(WebViewActivity.newInstance(this, url, title))
        }
    }

    /**
     * Replaces any earlier manager reference; setViews, its only caller, runs once from onCreate.
     */
    fun mBillingManagerCreate() {
        mBillingManager = BillingManager(this, this, this)
    }

    /**
     * Chains two sequences. The buy button bounces once and then switches to an endless bounce.
     * The cancel button stays hidden for deepLinkCloseButtonShowInterval milliseconds, then fades
     * in and is enabled. For example, an interval of 5000 hides it for 5 seconds, while a missing
     * list gives 0, so the fade starts at once.
     */
    private fun setAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_bounce)
        val linearAnimationInfinitive = AnimationUtils.loadAnimation(
            this,
            R.anim.anim_bounce_infinitive
        )
        val animationInvisible = AnimationUtils.loadAnimation(this, R.anim.anim_invisible)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.btnBePremium.startAnimation(linearAnimationInfinitive)
            }
        })

        val animationFade = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in)

        val duration =
            Constants.accountInformation?.landingOptionList?.firstOrNull()?.deepLinkCloseButtonShowInterval ?: 0L
        animationInvisible.duration = duration

        animationFade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.imageButtonCancel.isEnabled = true
            }
        })

        animationInvisible.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.imageButtonCancel.startAnimation(animationFade)
            }
        })

        binding.imageButtonCancel.startAnimation(animationInvisible)
        binding.btnBePremium.startAnimation(animation)
    }

    /**
     * Does not call super; the screen always closes through stopActivity. Result 249 is chosen
     * when raiting.isRateShow is true and also records the last ad time; otherwise the result is
     * 250. The first block runs only when showRatingOnInit is true.
     */
    override fun onBackPressed() {
        if (Constants.accountInformation != null && Constants.accountInformation?.raiting != null && Constants.accountInformation?.raiting?.showRatingOnInit!!) {
            if (Constants.accountInformation != null && Constants.accountInformation?.raiting != null && Constants.accountInformation?.raiting!!.isRateShow) {
                stopActivity(249)
                viewModel.saveLastAdShowedTime()
            } else {
                stopActivity(250)
            }
        }

        val intent = intent
        // The caller id defaults to 0; only a caller that the view model recognises as the search
        // fragment gets the rating-dependent result.
        val comingFragment = intent?.getIntExtra(EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY, 0) ?: 0

        if (viewModel.isFromSearchFragment(comingFragment)) {
            if (Constants.accountInformation != null && Constants.accountInformation?.raiting != null && Constants.accountInformation?.raiting!!.isRateShow) {
                stopActivity(249)
                viewModel.saveLastAdShowedTime()
            } else {
                stopActivity(250)
            }
        } else {
            stopActivity(250)
        }
    }

    /**
     * Runs from setViews and from every onResume, so the screen model is rebuilt on each resume
     * with the current landingValues and caller id.
     */
    private fun setScreenLocalization() {
        intent?.let {
            viewModel.setIntroPremium(it.getBooleanExtra(EXTRA_IS_INTRO_PREMIUM, false))
            if (!this::landingValues.isInitialized) {
                landingValues = LandingValues("", "", "", "", "")
            }
            viewModel.setCommonPremiumScreenModel(
                it.getIntExtra(
                    EXTRA_WHICH_FARGMENT_CALL_THIS_ACTIVITY,
                    0
                ), landingValues
            )
        }

    }

    fun observe() {
        viewModel.doRestore.observe(this, Observer {
            mBillingManager?.restore()

        })

        // Rewarded-screen mode is switched off each time a new screen model arrives.
        viewModel.landingElementsScreenModel.observe(this, Observer {
            binding.landingElementsScreenModel = it
            binding.isRewardedScreen = false
        })

        viewModel.isLoading.observe(this, Observer {
            binding.isLoading = it
        })

        viewModel.apiFailure.observe(this, Observer {
            // An API failure closes the screen with result code 0.
            stopActivity(0)
        })

        viewModel.subsResponse.observe(this, Observer {
            // A subscription response closes the screen with its own value as the result code, or
            // -1 when that value is null.
            stopActivity(it ?: -1)
        })

        viewModel.initResponse.observe(this, Observer {
            // Starts the splash screen without finishing this one.
            startActivity(Intent(this, SplashActivity::class.java))
        })

        viewModel.doRestart.observe(this, Observer {
            // Retries by simulating a click, so the Adjust event is tracked again and a new
            // purchase flow starts.
            binding.btnBePremium.callOnClick()
        })
    }

    override fun onResume() {
        super.onResume()
        // Records MainActivity's simple name, not this class's, as the foreground activity.
        Constants.foregroundActivity = MainActivity::class.java.simpleName
        AdMost.getInstance().onResume(this)
        setScreenLocalization()
        // The view model may then emit doRestore, which the observer turns into
        // mBillingManager.restore().
        viewModel.isRestoreRequired()
    }

    override fun onPause() {
        AdMost.getInstance().onPause(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        AdMost.getInstance().onStart(this)
    }

    override fun onStop() {
        AdMost.getInstance().onStop(this)
        super.onStop()
    }

    override fun onDestroy() {
        FindNowApplication.activityPaused()
        // After the client is destroyed and the reference nulled, getBillingManager throws and the
        // button handlers do nothing.
        mBillingManager?.destroyBillingClient()
        mBillingManager = null
        Constants.landingState = false
        super.onDestroy()
    }

    /**
     * Throws NullPointerException when called before setViews has run or after onDestroy.
     */
    override fun getBillingManager(): BillingManager {
        val manager = mBillingManager ?: throw NullPointerException()
        return manager
    }

    override fun getPurchaseRestoreResult(receipt: String?) {
        // The receipt is forwarded only when checkInternet(false) returns true; otherwise it is
        // dropped. A restore sends a null price and empty currency and order id.
        if (checkInternet(false)) {
            viewModel.doSubscription(receipt, true, 0, "", "")
        }
    }

    override fun getPurchaseResult(receipt: String?, priceMicros: Long?, currency: String?, orderId: String) {
        if (checkInternet(false)) {
            viewModel.doSubscription(receipt, false, priceMicros, currency, orderId)
        }
    }

    /**
     * The parameter is used as the result code rather than as a flag. Closing also sets imLanding
     * and showAdd, clears landingState and hides the loading view before the slide transition and
     * finish.
     */
    private fun stopActivity(isSuccess: Int) {
        Constants.imLanding = true
        Constants.landingState = false
        setResult(isSuccess, Intent())
        binding.isLoading = false
        Constants.showAdd = true
        overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_slide_down)
        finish()
    }
}
