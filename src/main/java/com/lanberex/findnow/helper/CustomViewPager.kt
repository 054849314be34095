/*
 * Wraps ViewPager so that touch handling can be switched off at runtime, while page changes made
 * from code still work.
 */
package com.lanberex.findnow.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * When false, both overrides return false, so the pager neither swipes nor intercepts touches
     * meant for its children.
     */
    var enableTouch = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enableTouch) super.onTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enableTouch) super.onInterceptTouchEvent(event) else false
    }
}
