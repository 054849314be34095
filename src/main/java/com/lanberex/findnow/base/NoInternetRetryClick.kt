/*
 * Click handler that launches the splash activity from the fragment's host activity.
 */
package com.lanberex.findnow.base

import android.content.Intent
import android.app.AlertDialog
import com.lanberex.findnow.view.activity.splash.SplashActivity

internal class NoInternetRetryClick(private val fragment: BaseFragment, private val builder: AlertDialog.Builder) :
            (Int) -> Unit {
    override fun invoke(which: Int) {
        // Nothing happens when the fragment is detached and has no activity.
        fragment.activity?.let {
            fragment.startActivity(Intent(it, SplashActivity::class.java))
        }
    }
}
