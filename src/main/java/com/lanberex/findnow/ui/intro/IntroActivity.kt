/*
 * Drives the screen that asks for fine location access before the app continues. onCreate wires
 * the binding and observers to the view model's LiveData, and view-model events then decide the
 * screen's next step: restart at SplashActivity, open the terms web page, show an interstitial, or
 * move on to GuideActivity. Tapping continue requests the permission. Once granted, an ad is shown
 * when AdUtils.isIntroActivityEnabled is set, otherwise the screen advances. Ad managers report
 * back through onFinished, which hands the outcome to the view model.
 */
package com.lanberex.findnow.ui.intro

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.Observer
import com.lanberex.findnow.R
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.databinding.ActivityIntroBinding
import com.lanberex.findnow.ui.dialog.advertisement.AdInterface
import com.lanberex.findnow.ui.guide.GuideActivity
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.view.activity.splash.SplashActivity
import com.lanberex.findnow.ui.vebview.WebViewActivity
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.managers.AdmobManager
import com.lanberex.findnow.utils.managers.AdmostAdManager
import com.lanberex.findnow.utils.managers.FbAdManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * AdInterface lets the ad managers call onFinished on this activity once an ad attempt ends.
 */
class IntroActivity : BaseActivity(), AdInterface {
    private val TAG = IntroActivity::class.java.simpleName
    val viewModel: IntroViewModel by viewModel()
    private val binding by contentView<ActivityIntroBinding>(R.layout.activity_intro)

    companion object {
        // Request code for the terms web page; onActivityResult passes it on to the view model.
        const val EXTRA_REQUEST_INTRO_ACTIVITY = 921
        fun newInstance(context: Context): Intent {
            return Intent(context, IntroActivity::class.java)
        }
    }


    override fun showLoading() {
        // The isLoading observer copies this value into the binding, so the layout shows the
        // loading state.
        viewModel.isLoading.value = true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseEventSender.sendSingle("know_location_screen", this)


        binding.viewmodel = viewModel
        observe()
        // onResume calls this again, so on first launch the intro model is set twice.
        viewModel.setIntroScreenModel()

        AdUtils.getAddKeys("afterLanding")
    }

    fun observe() {
        // Any emission, whatever its value, replaces this screen with SplashActivity.
        viewModel.failState.observe(this, Observer {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        })
        viewModel.introScreenModel.observe(this, Observer {
            binding.introScreenModel = it
        })

        viewModel.isLoading.observe(this, Observer { binding.isLoading = it })
        viewModel.startWebActivityLiveData.observe(this, Observer {
            if (it != null) {
                startWebActivity(it)
            }
        })

        // The emitted string is the triedAd argument; the continue flow sends an empty string. The
        // !! throws if null is ever posted.
        viewModel.showAdLiveData.observe(this, Observer {
            showAd(it!!)
        })

        viewModel.goNextActivityLiveData.observe(this, Observer {
            FirebaseEventSender.sendSingle("know_location_later", this)
            goNextActivity()
        })

        viewModel.isContinueBtn.observe(this, Observer {
            FirebaseEventSender.sendSingle("know_location_next", this)
            // Granted starts the flow. A denial with rationale suppressed (e.g. "don't ask again")
            // opens the settings dialog. A plain denial does nothing, so the user can tap again.
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
                if (it.granted) {
                    viewModel.isLoading.value = true
                    // Set before the ad is shown, because showAd's cases 0 and 1 only advance when
                    // this flag is true.
                    viewModel.setContinueBtnClicked(true)
                    if (AdUtils.isIntroActivityEnabled) {
                        viewModel.showAdLiveData.value = ""
                    } else {
                        viewModel.goNextActivityLiveData.value = true
                    }
                    viewModel.setIsOpenedBefore()
                } else if (!it.shouldShowRequestPermissionRationale) {
                    permissionDailog()
                }
            }
        })

    }

    private fun permissionDailog() {
        // The dialog cannot be dismissed by cancelling. The settings button is added only when its
        // localized label exists.
        showNotCancelableAlertDialog {
            setTitle(Constants.localizationMap?.get(LocalizationConstants.permissionLocatoionAlwaysTitle))
            setMessage(Constants.localizationMap?.get(LocalizationConstants.permissionLocatoionAlwaysDescription))


            Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)?.let {
                positiveButton(it) {
                    openSettingsPage()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The name stored here is MainActivity's, not this class's.
        Constants.foregroundActivity = MainActivity::class.java.simpleName
        viewModel.setIntroScreenModel()
    }

    fun showAd(triedAd: String) {
        Handler().postDelayed({
        }, 700)
        // 0: no ad, 1: Admost, 2: AdMob, 4: Facebook
        when (AdUtils.chooseAddType(triedAd)) {
            2 -> {
                val manager = AdmobManager.getInstance(applicationContext)
                manager.setInterface(this)
                AdUtils.startTimeDate()
                manager.showAd(this, true)
            }
            0 -> {
                // Case 0 clears loading straight on the binding rather than through
                // viewModel.isLoading.
                binding.isLoading = false
                if (viewModel.isContinueBtnClicked()) {
                    goNextActivity()
                }
            }

            1 -> {
                val manager = AdmostAdManager.getInstance(applicationContext)
                manager.setInterface(this)
                AdUtils.startTimeDate()
                manager.showAd(this, true)
                // Unlike AdMob and Facebook, this case advances right after showAd instead of
                // waiting for onFinished. Values other than 0, 1, 2 and 4 match no branch and
                // leave the screen as it is.
                if (viewModel.isContinueBtnClicked()) {
                    goNextActivity()
                }
            }
            4 -> {
                val manager = FbAdManager.getInstance(applicationContext)
                manager.setInterface(this)
                AdUtils.startTimeDate()
                manager.showAd(this, true)
            }
        }
    }

    override fun onFinished(isSuccess: Boolean, triedAd: String) {
        // Both the success flag and the network tried are passed on unchanged.
        viewModel.onFinish(isSuccess, triedAd)
    }

    fun goNextActivity() {
        startActivity(GuideActivity.newInstance(this))
        // Finishing removes this screen, so Back from GuideActivity does not return here.
        finish()
    }

    fun startWebActivity(title: String) {
        startActivityForResult(
            WebViewActivity.newInstance(
                this,
                "/terms" +
                        "?os=android" +
                        "&version=${Constants.versionName}" +
                        "&lang=${Locale.getDefault().displayLanguage}",
                title
            ), EXTRA_REQUEST_INTRO_ACTIVITY
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode is forwarded, after 700 ms; resultCode and data are ignored.
        Handler().postDelayed({ viewModel.handleActivityResult(requestCode) }, 700)
    }

}
