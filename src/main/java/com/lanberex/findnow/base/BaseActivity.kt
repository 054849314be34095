/*
 * Base screen that fills shared device data into Constants when created and offers helpers its
 * subclasses call. onCreate stores carrier details, a device id and the screen width, which the
 * profile-image loader later uses for its target size. checkInternet combines a connectivity check
 * with a stored-token check and falls back to the dialog helpers or the splash screen. The dialog
 * helpers run a caller's lambda on an AlertDialog.Builder, and the button extensions are meant to
 * be called inside that lambda. onResume logs a content-view event and reopens the splash screen
 * if logging throws IllegalStateException.
 */
package com.lanberex.findnow.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.logger.Logger
import com.lanberex.findnow.data.ApiConstants
import com.lanberex.findnow.databinding.DialogCustomAlertBinding
import com.lanberex.findnow.view.activity.splash.SplashActivity
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {

    val pref: SharedPreferences by inject()

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var rxPermissions: RxPermissions

    val logger: AppEventsLogger by inject()
    private val TAG = BaseActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxPermissions = RxPermissions(this)
        AppEventsLogger.activateApp(application);

        Constants.carrierName = AppUtils.getCarrierName(this)
        Constants.carrierCountryCode = AppUtils.getCountryIsoCode(this)
        Constants.carrierNetworkCode = AppUtils.getCarrierNetworkCode(this)

        // The condition tests a fixed string literal, so the chosen branch never varies at
        // runtime; the first branch reads a persisted id, the second asks AppUtils on every
        // creation.
        if ("https://api.service.example".contains("vendor"))
            Constants.deviceId = getDeviceIdFromPref()
        else Constants.deviceId = AppUtils.getDeviceId(this)
        // Element 0 is taken as the width; it later sizes profile bitmaps, so a width of 1080
        // gives a 108-pixel target.
        Constants.screenWidth =  AppUtils.calculateRealSizeFor(this)[0]
    }

     fun getDeviceIdFromPref(): String {
         // An empty or missing value triggers a one-time save of a fresh id, so later calls return
         // that same stored id.
         if (pref.getString("CUSTOM_DEVICE_ID","").equals(""))
            PreferenceHelper.set(pref,"CUSTOM_DEVICE_ID",AppUtils.getDeviceId(this))
        return pref.getString("CUSTOM_DEVICE_ID","") ?: AppUtils.getDeviceId(this)
    }


    /**
     * Returns true only when online and either a token is stored or the caller comes from
     * registration. Offline shows a cancelable dialog; online without a token shows a
     * non-cancelable dialog whose "Okay" click opens the splash screen; both cases return false.
     */
    fun checkInternet(isComingFromRegister: Boolean): Boolean {
        return if (AppUtils.isOnline(this)) {
            if (checkToken() || isComingFromRegister)
                true
            else {
                showNotCancelableAlertDialog {
                    positiveButton { goSplashActivity() }
                }
                false
            }
        } else {
            showAlertDialog {
                setMessage("No internet connection")
            }
            false
        }
    }

    /**
     * A missing or empty token string both count as no token.
     */
    fun checkToken() = !pref.getString("PREF_KEY_FOR_TOKEN", "").isNullOrEmpty()

    /**
     * prevents ime popping up when activity starts
     */
    protected fun hideIme() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Builds and shows a dialog unless the activity is finishing
     */
    fun showAlertDialog(dialogBuilder: (AlertDialog.Builder).() -> Unit) {
        val builder = AlertDialog.Builder(this)
        dialogBuilder(builder)
        val dialog = builder.create()
        // Skips showing when the activity is finishing, because the window the dialog would attach
        // to is being torn down.
        if (!isFinishing)
            dialog.show()
    }

    /**
     * Builds and shows a dialog that can't be cancelled or dismissed by touching outside
     */
    fun showNotCancelableAlertDialog(dialogBuilder: (AlertDialog.Builder).() -> Unit) {
        val builder = AlertDialog.Builder(this)
        dialogBuilder(builder)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (!isFinishing)
            dialog.show()
    }

    /**
     * Positive button for dialog builder
     * Opens the splash screen when the text is the auth error message
     */
    fun AlertDialog.Builder.positiveButton(text: String = "Okay",
                                           handleClick: (Int) -> Unit = {}) {
        setPositiveButton(text, DialogInterface.OnClickListener { _, which -> handleClick(which) })
        // This comparison runs while the builder is being configured, not on click, so a matching
        // text opens the splash screen right away.
        if(text == ApiConstants.AUTH_ERROR_MESSAGE){

            goSplashActivity()
        }
        // Each button helper sets the same cancel listener; the builder keeps whichever was set
        // last, and all of them just dismiss.
        setOnCancelListener(DialogInterface.OnCancelListener { it.dismiss() })
    }

    /**
     * Negative button for dialog builder
     */
    fun AlertDialog.Builder.negativeButton(text: String = "Cancel",
                                           handleClick: (Int) -> Unit = {}) {
        setNegativeButton(text, DialogInterface.OnClickListener { _, which -> handleClick(which) })
        setOnCancelListener(DialogInterface.OnCancelListener { it.dismiss() })
    }

    /**
     * Neutral button for dialog builder
     */
    fun AlertDialog.Builder.neutralButton(text: String = "Do",
                                          handleClick: (Int) -> Unit = {}) {
        setNeutralButton(text, DialogInterface.OnClickListener { _, which -> handleClick(which) })
        setOnCancelListener(DialogInterface.OnCancelListener { it.dismiss() })
    }

    /**
     * Open alert dialog with custom view inflation
     */
    protected fun showCustomAlertDialog(dialogBuilder: (AlertDialog.Builder).() -> Unit) {
        val builder = AlertDialog.Builder(this)
        // The custom layout is set before the caller's lambda runs, so the lambda can still add
        // buttons or replace the view.
        val binding = DialogCustomAlertBinding.inflate(layoutInflater, null)
        builder.setView(binding.root)
        dialogBuilder(builder)
        val dialog = builder.create()
        if (!isFinishing)
            dialog.show()
    }

    /**
     * Passing false blocks all touches on the window; passing true removes the flag again.
     */
    fun setWindowTouchable(isTouchable: Boolean) {
        if (!isTouchable) window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        else
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Starts the splash screen without finishing this activity, so it stays on the back stack.
     */
    fun goSplashActivity(){
        startActivity(Intent(this, SplashActivity::class.java))
    }

    /**
     * For the current user the passed URL is ignored and the stored profile URL is used; for
     * others a null URL becomes an empty string.
     */
    fun convertAndSaveProfileImageAsBitmap(isForCurrentUser: Boolean, imageUrl: String?, saveBitmap: (Bitmap) -> Unit) {
        var imageUrl = imageUrl
        if (isForCurrentUser) {
            imageUrl = pref.getString("PREF_KEY_PROFILE_IMAGE_URL","")!!
        } else if (imageUrl == null) {
            imageUrl = ""
        }
        Logger.d(" BASE ACTIVITY IMAGEURL = $imageUrl")
        // The image is circle-cropped to a square a tenth of the screen width. saveBitmap is
        // called only when the load succeeds, because no failure callback is overridden.
        Glide
            .with(this)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(object : SimpleTarget<Bitmap>(
                Constants.screenWidth/10,
                Constants.screenWidth/10) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(resource)
                }
            })
    }
    fun openSettingsPage() {
        val settingsIntent =  Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        // NEW_TASK opens the system settings page for this app in its own task.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(settingsIntent)
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG+"OnRESUME")
        // If either analytics call throws IllegalStateException, the splash screen is started and
        // this activity finishes.
        try{
            Answers.getInstance().logContentView(ContentViewEvent().putContentName("Base Oncreate"))
            val params: Bundle = Bundle()
            params.putString(com.facebook.appevents.AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, "Base Oncreate")
            logger.logEvent(com.facebook.appevents.AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
        }catch (e: IllegalStateException){
            Log.i("dfafafafasf","asdasdasdasdasdsa")
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.d(TAG+"OnPAUSE")
    }

}
