/*
 * On each layout pass, compares the root view height with the visible window frame to tell whether
 * the keyboard is open. The spinner circle is hidden while the difference exceeds 500 px and shown
 * otherwise. Both changes happen only when the host activity is MainActivity.
 */
package com.lanberex.findnow.ui.search

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import com.lanberex.findnow.ui.main.MainActivity

internal class KeyboardLayoutListener(
    private val activity: FragmentActivity,
    private val fragment: SearchFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        fragment.view?.getWindowVisibleDisplayFrame(r)
        // Example: a root height of 2000 and a frame from 0 to 1200 give a difference of 800,
        // which hides the spinner. Without a view, the rect stays zero and the difference is 0, so
        // the spinner stays visible.
        val heightDiff = (fragment.view?.rootView?.height ?: 0) - (r.bottom - r.top)

        // A shrink of more than 500 px of the visible frame is treated as an open keyboard
        if (heightDiff > 500) {
            if(activity is MainActivity) fragment.binding.spinnerCircleRelative.visibility =
                View.INVISIBLE

        } else {
            if(activity is MainActivity)
                fragment.binding.spinnerCircleRelative.visibility = View.VISIBLE
        }
    }
}
