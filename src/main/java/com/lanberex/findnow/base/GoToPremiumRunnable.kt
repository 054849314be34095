/*
 * Opens the premium screen through the activity, which must be a MainActivity or the cast throws.
 */
package com.lanberex.findnow.base

import androidx.fragment.app.FragmentActivity
import com.lanberex.findnow.ui.main.MainActivity

internal class GoToPremiumRunnable(private val activity: FragmentActivity) : Runnable {
    override fun run() {
        (activity as MainActivity).goToPremiumActivity(0)
    }
}
