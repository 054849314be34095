package com.lanberex.findnow.utils.binding

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("visibilityBoolean")
fun setVisibilityBoolean(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
