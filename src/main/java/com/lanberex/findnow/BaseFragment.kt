/*
 * Shared base for the app's fragments: Hilt injects the data store, cache and localization
 * objects. The fragment calls registerAdListener in onCreate and unRegisterAdListener in
 * onDestroy, so the two calls bracket its lifetime. On attach it captures the host as a
 * MainActivity. One Glide listener is shared by subclasses and hides that activity's loading
 * indicator whether an image loads or fails.
 */
package com.lanberex.findnow

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lanberex.findnow.cache.Cache
import com.lanberex.findnow.view.activity.main.MainActivity
import com.teldetro.aresx.core.events.ad.AdListener
import com.teldetro.aresx.core.helper.datamanger.AresXDataStore
import com.teldetro.aresx.core.helper.localization.AresXLocalization
import com.teldetro.aresx.plugins.ad.AdShowing

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment(), AdShowing, AdListener {
    lateinit var mainActivity: MainActivity
    @Inject
    lateinit var cacheManager: AresXDataStore
    @Inject
    lateinit var cache: Cache
        /**
         * Subclasses may reassign the injected cache; other code can only read it.
         */
        protected set
    @Inject
    lateinit var aresXLocalization: AresXLocalization

    val glideListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            mainActivity.hideLoading()
            // Returning false lets Glide go on with its normal handling, such as showing an error
            // drawable on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            mainActivity.hideLoading()
            // False here lets Glide set the loaded drawable on the target itself.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerAdListener()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the host is not a MainActivity. Because onAttach
        // runs before onCreate, mainActivity is set before subclasses normally use it.
        mainActivity = context as MainActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterAdListener()
    }
}
