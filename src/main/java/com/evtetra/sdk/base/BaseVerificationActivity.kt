/*
 * Base activity for verification screens. onCreate hides the action bar, locks portrait except on
 * API 26, sets the subclass layout and then applies the configured theme background.
 * attachBaseContext wraps the context in the configured locale, or clears the saved language when
 * no locale is set. It also provides a lazily created full-screen loading overlay, helpers to
 * replace or add fragments, and a way to finish with an error result.
 */
package com.evtetra.sdk.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evtetra.sdk.R
import com.evtetra.sdk.EvteTra
import com.evtetra.sdk.EvteTraTheme
import com.evtetra.sdk.core.di.DataSourceModule
import com.evtetra.sdk.core.util.Logger
import com.evtetra.sdk.ui.dialog.FullScreenLoading
import com.evtetra.sdk.utils.addDefaultAnimations
import com.evtetra.sdk.utils.LocaleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseVerificationActivity : AppCompatActivity() {

    abstract val getLayoutId: Int


    init {
        // This runs at construction, before any layout is inflated, so vector drawables referenced
        // from resources can be loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private val fullScreenLoading by lazy {
        FullScreenLoading(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // Apply portrait mode
        }
        setContentView(getLayoutId)
        // The elvis return skips theming when no theme is configured. Because this is the last
        // step of onCreate, returning early skips nothing else.
        initVKTheme(
            theme = EvteTra.getEvteTraOptions().evteTraTheme ?: return
        )
    }

    /**
     * The call is launched on the main dispatcher within lifecycleScope, so callers on any thread
     * reach the overlay on the main thread. The returned Job lets callers wait for or cancel it.
     */
    fun showFullScreenLoading() = lifecycleScope.launch(Dispatchers.Main) {
        fullScreenLoading.showLoading()
    }

    fun hideFullScreenLoading() = lifecycleScope.launch(Dispatchers.Main) {
        fullScreenLoading.hideLoading()
    }

    /**
     * The two branches cover both Boolean values, so each call launches exactly one show or hide.
     */
    fun toggleLoading(isLoading: Boolean) {
        when {
            isLoading -> showFullScreenLoading()
            !isLoading -> hideFullScreenLoading()
        }
    }

    override fun onDestroy() {
        // This is called directly rather than through a launched coroutine. Reading the lazy
        // property here creates the overlay even if it was never shown.
        fullScreenLoading.hideLoading()
        super.onDestroy()
    }

    @Suppress("unused")
    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        containerId: Int = R.id.verification_container
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.addDefaultAnimations()

        // The fragment's simple class name serves as both its tag and its back-stack entry name.
        // If commit throws IllegalStateException, for example after the state has been saved, the
        // error is logged and the transaction is dropped.
        try {
            val name = fragment::class.simpleName
            transaction.replace(containerId, fragment, name).also {
                if (addToBackStack) {
                    it.addToBackStack(name)
                }
            }.commit()
        } catch (e: IllegalStateException) {
            Logger.error(e.message)
        }
    }

    fun addFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean = true
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.addDefaultAnimations()

        // Unlike replaceFragment, this keeps any fragments already in the container and places the
        // new one on top of them.
        try {
            val name = fragment::class.simpleName
            transaction.add(containerId, fragment, name).also {
                if (addToBackStack) {
                    it.addToBackStack(name)
                }
            }.commit()
        } catch (e: IllegalStateException) {
            Logger.error(e.message)
        }
    }

    private fun initVKTheme(theme: EvteTraTheme) {
        theme.backgroundColor?.let {
            window.decorView.setBackgroundColor(it.toInt())
        }
    }

    override fun attachBaseContext(base: Context) {
        // A null locale option, or a null result from updateLocale, leads to the branch that uses
        // the unchanged base context.
        val context = EvteTra.getEvteTraOptions().locale?.let {
            LocaleUtil.updateLocale(
                it, base
            )
        }
        if (context == null) {
            // When no locale is configured, the stored language preference is removed before the
            // base context is attached.
            DataSourceModule.sharedPrefDataSource.removeSavedLanguage()
            super.attachBaseContext(base)
        } else {
            super.attachBaseContext(context)
        }
    }



    //Activity finish with sdk exceptions

    fun returnToAppViaException(exception: EvteTraError) {

        Logger.debug("exception:" + exception.message)

        val intent = Intent()
        // The result carries an empty session ID, a false VALIDATION_STATUS and the error as a
        // Parcelable extra, all under RESULT_OK, so callers must read VALIDATION_STATUS to detect
        // failure. The cast throws if the error does not implement Parcelable.
        intent.putExtra("SESSION_ID", "")
        intent.putExtra("VALIDATION_STATUS", false)
        intent.putExtra("VALIDATION_EXCEPTION", exception as Parcelable)
        setResult(RESULT_OK, intent)
        finish()
    }


}
