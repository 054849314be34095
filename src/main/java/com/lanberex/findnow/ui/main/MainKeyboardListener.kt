/*
 * Hides the activity's bottom components while the soft keyboard is open and shows them again once
 * it closes. Each change is applied at once, then applied again 200 ms later on the UI thread.
 */
package com.lanberex.findnow.ui.main

import android.view.View
import java.util.Timer
import kotlin.concurrent.schedule
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

internal class MainKeyboardListener(private val activity: MainActivity) :
    KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            activity.setBottomComponentsVisibility(View.INVISIBLE)
            activity.binding.setBottomVisibleState(false)
            // One-shot timer for the delayed second pass; it cancels itself after firing, so its
            // non-daemon thread ends.
            val timer = Timer("SettingUp", false)
            timer.schedule(200) {
                timer.cancel()
                // Timer tasks run on a background thread, so the view changes are posted through
                // runOnUiThread.
                activity.runOnUiThread {
                    activity.binding.setBottomVisibleState(false)
                    activity.setBottomComponentsVisibility(View.INVISIBLE)
                }
            }
        } else {
            activity.setBottomComponentsVisibility(View.VISIBLE)
            activity.binding.setBottomVisibleState(true)
            activity.setBottomComponentsVisibility(View.VISIBLE)
            val timer = Timer("SettingUp", false)
            timer.schedule(200) {
                timer.cancel()
                activity.runOnUiThread {
                    activity.binding.setBottomVisibleState(true)
                    activity.setBottomComponentsVisibility(View.VISIBLE)
                }
            }
        }

    }
}
