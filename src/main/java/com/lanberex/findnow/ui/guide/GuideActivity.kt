/*
 * The first guide screen asks for contacts and storage permission, or lets the user skip, then may
 * show an ad before moving on to the warning or main screen. Both buttons set the loading flag and
 * tell the AdMost and Facebook managers to go to the next screen. The find button first runs the
 * permission flow, and checkPermission records the result through the view model. The ad path runs
 * through showAd: the chosen manager reports back via onFinished, which either navigates or
 * retries showAd with the provider that was tried. Lifecycle callbacks are forwarded to the AdMost
 * SDK.
 */
package com.lanberex.findnow.ui.guide

import admost.sdk.base.AdMost
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Observer
import com.lanberex.findnow.base.BaseActivity
import com.lanberex.findnow.databinding.ActivityGuideBinding
import com.lanberex.findnow.R
import com.lanberex.findnow.ui.dialog.advertisement.AdInterface
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.warning.WarningActivity
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.delegates.contentView
import com.lanberex.findnow.utils.helper.FirebaseEventSender
import com.lanberex.findnow.utils.helper.LocalizationConstants
import com.lanberex.findnow.utils.managers.AdmobManager
import com.lanberex.findnow.utils.managers.AdmostAdManager
import com.lanberex.findnow.utils.managers.FbAdManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideActivity : BaseActivity(),
    AdInterface {
    private val TAG = GuideActivity::class.java.simpleName

    val viewModel by viewModel<GuideViewModel>()
    private val binding by contentView<ActivityGuideBinding>(R.layout.activity_guide)

    companion object {
        fun newInstance(context: Context) = Intent(context, GuideActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observe()
        FirebaseEventSender.sendSingle("whos_there_screen",this)
        viewModel.isStateSavedToPref().observe(this, Observer {
        })

        binding.buttonFindPeople.setOnClickListener {
            FirebaseEventSender.sendSingle("whos_there_find_contact",this)
            binding.isLoading = true
            // Set on both managers before the permission flow or any ad request, whichever path
            // follows.
            FbAdManager.setShouldGoToNextActivity(true)
            AdmostAdManager.setShouldGoToNextActivity(true)
            takePermissions()
        }
        binding.textMaybeLater.setOnClickListener {
            FirebaseEventSender.sendSingle("whos_there_later",this)
            binding.isLoading = true
            FbAdManager.setShouldGoToNextActivity(true)
            AdmostAdManager.setShouldGoToNextActivity(true)
            if (AdUtils.isIntroActivityEnabled()) {
                showAd("")
            } else {
                goToNexActivity()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun takePermissions() {
        // requestEach emits once per permission; only the contacts result leads to checkPermission.
        rxPermissions.requestEach(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).filter { it.name == Manifest.permission.READ_CONTACTS }.subscribe {
            // Granted and never-ask-again denial both reach checkPermission, which re-reads the
            // real permission state; the rationale case does nothing further.
            if (it.granted) {
                // `permission.name` is granted !
                checkPermission()
            } else if (it.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
            } else {
                // Denied permission with ask never again
                // Need to go to the settings
                checkPermission()
            }
        }
    }

    /**
     * Re-checks the contacts permission itself instead of trusting the emitted result. Below API
     * 23 there are no runtime permissions, so it proceeds straight to the ad or next screen.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //Contacts permission granted !
                viewModel.changePermissionStatus(
                    "PREF_KEY_PERMISSION_CONTACTS",
                    1
                )
                if (AdUtils.isIntroActivityEnabled()) {
                    showAd("")
                } else {
                    goToNexActivity()
                }

            } else {
                //If permission not grant.
                viewModel.changePermissionStatus(
                    "PREF_KEY_PERMISSION_CONTACTS",
                    0
                )

                // The dialog cannot be dismissed, so the settings button is the only way out. That
                // button is added only when the localized label exists.
                showNotCancelableAlertDialog {
                    setTitle(
                        Constants.localizationMap?.get(LocalizationConstants.permissionLocatoionAlwaysTitle))
                    setMessage(
                        Constants.localizationMap?.get(LocalizationConstants.permissionLocatoionAlwaysDescription))
                    Constants.localizationMap?.get(LocalizationConstants.permissionButtonSettings)?.let {
                        positiveButton(it) {
                            openSettingsPage()
                        }
                    }
                }
            }
        } else {
            if (AdUtils.isIntroActivityEnabled()) {
                showAd("")
            } else {
                goToNexActivity()
            }
        }
    }

    /**
     * Marks the guide as seen first. Only the main-screen path calls finish(), so after the
     * warning screen this activity stays on the back stack.
     */
    private fun goToNexActivity() {
        viewModel.setIsOpenedBefore()
        if (Constants.warningScreenState) {
            startActivity(WarningActivity.newInstance(this))
        } else {
            goToMainActivity()
        }
    }

    fun goToMainActivity() {
        // finish() removes the guide so back from the main screen does not return here.
        startActivity(MainActivity.newInstance(this, 0))
        finish()
    }

    private fun observe() {
        viewModel.getGuideScreenModel().observe(this, Observer {
            binding.guideScreenModel = it
        })
        viewModel.isLoading.observe(this, Observer {
            binding.isLoading = it
        })
        // When the view model emits, the permission is checked again; only if it is granted is the
        // status stored as 1 and contacts loaded.
        viewModel.getPermissionForReadContacts().observe(this, Observer {
            if (PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.changePermissionStatus(
                    "PREF_KEY_PERMISSION_CONTACTS",
                    1
                )
                viewModel.getAllContacts()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Constants.setForegroundActivity(MainActivity::class.java.simpleName)
        // Rebuilding the model on every resume pushes fresh content to the binding through the
        // observer in observe().
        viewModel.setGuideScreenModel()
        // Each lifecycle callback is forwarded to the AdMost SDK with this activity.
        AdMost.getInstance().onResume(this)
    }

    override fun onStart() {
        super.onStart()
        AdMost.getInstance().onStart(this)

    }

    override fun onPause() {
        super.onPause()
        AdMost.getInstance().onPause(this)
    }

    override fun onStop() {
        super.onStop()
        AdMost.getInstance().onStop(this)
    }

    /**
     * Loading is cleared through the view model, which the observer copies to the binding. On
     * failure the tried provider goes back to AdUtils.chooseAddType for the next choice instead of
     * navigating.
     */
    override fun onFinished(isSuccess: Boolean, triedAd: String) {
        viewModel.isLoading.value = false
        if (isSuccess) {
            goToNexActivity()
        } else {
            showAd(triedAd)
        }
    }

    override fun showLoading() {
        viewModel.isLoading.value = true
    }

    /**
     * The button handlers pass an empty string, while onFinished passes the provider that failed.
     * chooseAddType returns a code; any value other than 0, 1, 2 or 4 matches no branch, so
     * nothing happens and loading stays on.
     */
    fun showAd(triedAd: String) {
        val adType = AdUtils.chooseAddType(triedAd)

        when (adType) {
            // no ad
            0 -> {
                // No manager will call back here, so loading is cleared directly on the binding
                // before navigating.
                binding.isLoading = false
                goToNexActivity()
            }
            // AdMost
            1 -> {
                val admostAdManager =
                    AdmostAdManager.getInstance(applicationContext)
                admostAdManager.setInterface(this as AdInterface)
                AdUtils.startTimeDate()
                admostAdManager.showAd(this, true)
                // Unlike the AdMob and Facebook branches, this one navigates right after
                // requesting the ad instead of waiting for onFinished.
                goToNexActivity()


            }
            // AdMob
            2 -> {
                val admobAdManager =
                    AdmobManager.getInstance(applicationContext)
                admobAdManager.setInterface(this as AdInterface)
                AdUtils.startTimeDate()
                // Navigation is left to onFinished, which the manager reaches through the
                // interface set two lines above.
                admobAdManager.showAd(this, true)
            }
            // Facebook
            4 -> {
                val facebookAdManager =
                    FbAdManager.getInstance(applicationContext)
                facebookAdManager.setInterface(this as AdInterface)
                AdUtils.startTimeDate()
                facebookAdManager.showAd(this, true)
            }
        }


    }
}
