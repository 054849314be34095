/*
 * Base class for this app's fragments that opens a named preference store in onCreate and uses it
 * for the session check and the profile-image lookup. Dialog helpers build AlertDialogs from
 * caller lambdas, and Builder extensions add buttons. checkInternet ties connectivity and token
 * presence to those dialogs and can send the user to the splash screen. Other helpers toggle
 * window touch, load circle-cropped bitmaps through Glide and open the system settings page.
 * onResume hides the keyboard and decides from global Constants flags whether to show an ad.
 */
package com.lanberex.findnow.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.Logger
import com.lanberex.findnow.databinding.DialogCustomAlertBinding
import com.lanberex.findnow.ui.main.MainActivity
import com.lanberex.findnow.ui.splash.SplashActivity
import com.lanberex.findnow.ui.userList.UserListFragment
import com.lanberex.findnow.utils.AdUtils
import com.lanberex.findnow.utils.AppUtils
import com.lanberex.findnow.utils.Constants
import com.lanberex.findnow.utils.helper.PreferenceHelper

abstract class BaseFragment : Fragment() {
    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pref: SharedPreferences
    private val TAG = BaseFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same store name is read by checkToken and convertAndSaveProfileImageAsBitmap.
        pref = PreferenceHelper.customPrefs(activity!!, "PREF_FOR_FINDNOW")
    }

    /**
     * Check the internet connection before some operation
     *
     * @return true if there is internet connection and an active session
     */
    fun checkInternet(): Boolean {
        // When the fragment has no activity, no dialog is shown and the method falls through to
        // return false.
        activity?.let {
            when {
                AppUtils.isOnline(it) -> {
                    // The result is returned at once and does not wait for the dialog. The
                    // dialog's button sets the pop flag and then launches the splash screen.
                    val result = checkToken()
                    if (!result) {
                        showNotCancelableAlertDialog {
                            setTitle("Error")
                            setMessage("There is a problem your is token (session info) expired. You will be redirect to splash activity")
                            positiveButton {
                                AppUtils.setIsPop(true)
                                goSplashActivity()
                            }
                        }
                    }
                    return result
                }
                else -> showAlertDialog {
                    setTitle("Error")
                    setMessage("No internet connection")
                    positiveButton()
                }
            }
        }
        return false
    }

    /**
     * Customize and show not cancelable alert dialog
     *
     * @param dialogBuilder
     */
    protected fun showNotCancelableAlertDialog(dialogBuilder: AlertDialog.Builder.() -> Unit) {
        val builder = AlertDialog.Builder(activity)
        // The caller's lambda sets the title, message and buttons before create(), because these
        // Builder settings affect only dialogs created afterwards.
        builder.dialogBuilder()
        val alert = builder.create()
        // Back press and outside taps are both disabled, so a button is the only way out.
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        // When the host is finishing or the fragment is detached, the dialog is built but never
        // shown.
        if (activity != null && !activity!!.isFinishing && isAdded) {
            alert.show()
        }
    }

    /**
     * Customize and show custom alert dialog
     *
     * @param text
     * @param subText
     */
    protected fun showCustomAlertDialog(text: String?, subText: String?) {
        val builder = AlertDialog.Builder(activity)
        val binding = DialogCustomAlertBinding.inflate(layoutInflater, null)
        binding.alertText = text
        binding.alertSubText = subText
        builder.setView(binding.root)
        val alertDialog = builder.create()
        if (activity != null && !activity!!.isFinishing) {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            alertDialog.show()
            // The layout is applied after show(), once the dialog window is in use.
            val window = alertDialog.window
            // Dialog takes 85% of the screen width
            window?.setLayout(
                    screenWidth / 100 * 85,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The close listener is attached even when the dialog was not shown.
        binding.alertClose.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Check token to control expiration
     *
     * @return true if there is a active session
     */
    private fun checkToken(): Boolean {
        // A missing key yields the default empty string, so any stored non-empty token counts as
        // an active session.
        return !pref.getString("PREF_KEY_FOR_TOKEN", "").isNullOrEmpty()
    }

    /**
     * Customize and show cancelable alert dialog
     *
     * @param dialogBuilder
     */
    fun showAlertDialog(dialogBuilder: AlertDialog.Builder.() -> Unit) {
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.dialogBuilder()
            val alert = builder.create()
            // Moves focus to the positive button once visible, if the builder defined one.
            alert.setOnShowListener {
                alert.getButton(AlertDialog.BUTTON_POSITIVE)?.requestFocus()
            }
            if (!activity.isFinishing && isAdded) alert.show()
        }
    }

    /**
     * Customization of the alertDialog
     *
     * @param text
     * @param handleClick
     */
    fun AlertDialog.Builder.positiveButton(text: String = "Okay", handleClick: (Int) -> Unit = {}) {
        // The click handler receives which, the button constant such as
        // AlertDialog.BUTTON_POSITIVE.
        setPositiveButton(text) { _, which -> handleClick(which) }
        // All three button helpers set the same cancel listener, so the last one called replaces
        // the earlier ones with identical behaviour.
        setOnCancelListener { it.dismiss() }
    }

    /**
     * Customization of the alertDialog
     *
     * @param text
     * @param handleClick
     */
    fun AlertDialog.Builder.negativeButton(text: String = "Cancel", handleClick: (Int) -> Unit = {}) {
        setNegativeButton(text) { _, which -> handleClick(which) }
        setOnCancelListener { it.dismiss() }
    }

    /**
     * Customization of the alertDialog
     *
     * @param text
     * @param handleClick
     */
    fun AlertDialog.Builder.neutralButton(text: String = "Do", handleClick: (Int) -> Unit = {}) {
        setNeutralButton(text) { _, which -> handleClick(which) }
        setOnCancelListener { it.dismiss() }
    }

    fun setWindowTouchable(isTouchable: Boolean) {
        // FLAG_NOT_TOUCHABLE blocks touches on the whole activity window until this is called
        // again with true.
        if (!isTouchable) activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        ) else activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun goSplashActivity() {
        activity?.run { startActivity(SplashActivity.newInent(this)) }
    }

    fun convertAndSaveProfileImageAsBitmap(isForCurrentUser: Boolean, imageUrl: String?, saveBitmap: (Bitmap) -> Unit) {
        // Order of choice for the current user is the stored preference URL, then the global
        // profile image, then an empty string. Other users use imageUrl, or an empty string when
        // it is null.
        val url = if (isForCurrentUser && !(pref.getString("PREF_KEY_PROFILE_IMAGE_URL", "").isNullOrEmpty()))
            pref.getString("PREF_KEY_PROFILE_IMAGE_URL", "")!!
        else if (isForCurrentUser)
            Constants.profileDetails?.profileResult?.image ?: ""
        else
            imageUrl ?: ""
        Logger.d(" FRAGMENT IMAGEURL = $url")
        // The load is tied to this fragment's lifecycle and decoded as a square of a tenth of the
        // screen width, e.g. 1080 → 108 px. saveBitmap runs only when a bitmap is delivered.
        Glide.with(this).asBitmap()
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(object : SimpleTarget<Bitmap>(
                    Constants.screenWidth / 10,
                    Constants.screenWidth / 10
                ) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveBitmap(resource)
                    }
                })
    }

    fun makeCircle(bitmap: Bitmap){
        Glide.with(this).asBitmap()
            .load(bitmap)
            .apply(RequestOptions.circleCropTransform())
            .into(object : SimpleTarget<Bitmap>(Constants.screenWidth/10, Constants.screenWidth/10) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                }
            })
    }

    fun openSettingsPage() {
        // The intent opens this app's details page in system settings.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data =
                Uri.fromParts("package", activity?.packageName ?: "com.lanberex.findnow", null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The soft keyboard is dismissed on every resume.
        hideIme()
        activity?.let {
            Logger.d("${TAG}onREsume activity?.le")
            // On return from background or on first creation, both flags are cleared so this
            // branch runs once per such event.
            if(Constants.onBackground || Constants.firstAppCreate) {
                Constants.onBackground = false
                Constants.firstAppCreate = false

            if(it is MainActivity && !Constants.onStartPictureEvent) {
                // The 700 ms delay re-checks isFinishing, since the activity may close in the
                // meantime. The ad is skipped when a picture event started this resume.
                Handler().postDelayed({
                    if (!it.isFinishing) it.showAd("")
                }, 700)
            }

            // Cleared so the next resume treats the picture flow as finished.
            Constants.onStartPictureEvent = false
        } else if(Constants.adInfo != null && Constants.adInfo!!.status) {
            if(this is UserListFragment) return
                if(it is MainActivity) {
                    if(!Constants.imLanding) AdUtils.getAddKeys("afterTabChange")

                    it.showAd("")

                    Constants.imLanding = false
                }
            }
        }
    }

    protected fun hideIme(){
        // The window token is null while the view is not attached, so the keyboard is left alone
        // then.
        if(view?.windowToken != null){
            val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

}
