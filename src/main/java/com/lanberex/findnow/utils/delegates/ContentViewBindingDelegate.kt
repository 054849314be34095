package com.lanberex.findnow.utils.delegates

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

/**
 * Sets the activity's content view from the layout on first access and keeps the binding.
 */
class ContentViewBindingDelegate<out T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) {
    private var binding: T? = null

    operator fun getValue(activity: Activity, property: KProperty<*>): T =
        binding ?: DataBindingUtil.setContentView<T>(activity, layoutRes).also { binding = it }
}

fun <T : ViewDataBinding> contentView(@LayoutRes layoutRes: Int) = ContentViewBindingDelegate<T>(layoutRes)
