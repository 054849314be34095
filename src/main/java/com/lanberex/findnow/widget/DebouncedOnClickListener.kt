/*
 * Passes a click to onDebouncedClick only if the same view was not clicked within minimumInterval
 * milliseconds, timing each view separately.
 */
package com.lanberex.findnow.widget

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedOnClickListener constructor(private val minimumInterval: Long) :
    View.OnClickListener {

    /**
     * Weak keys let entries drop once a view is garbage collected.
     */
    private val lastClickMap: MutableMap<View, Long> = WeakHashMap<View, Long>()

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()

        // Stored before the check, so suppressed clicks restart the window: with 500, clicks at 0,
        // 400, 800 fire once.
        lastClickMap[clickedView] = currentTimestamp
        if (previousClickTimestamp == null || abs(currentTimestamp - previousClickTimestamp) > (minimumInterval)) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(v: View)
}
