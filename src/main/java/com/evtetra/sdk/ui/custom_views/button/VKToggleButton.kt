package com.evtetra.sdk.ui.custom_views.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evtetra.sdk.R

/** A radio-style dot: filled when enabled, grey when not. */
class VKToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var isToggled = false
        private set

    init {
        setDisable()
    }

    fun toggleButton() {
        if (isToggled) setDisable() else setEnable()
    }

    fun setEnable() {
        isToggled = true
        setImageResource(R.drawable.vk_toggle_on)
    }

    fun setDisable() {
        isToggled = false
        setImageResource(R.drawable.vk_toggle_off)
    }
}
