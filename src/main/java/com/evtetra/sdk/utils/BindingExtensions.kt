package com.evtetra.sdk.utils

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

fun LiveData<String>.bindText(owner: LifecycleOwner, textView: TextView) {
    observeNotNull(owner) { textView.text = it }
}

fun <T : CharSequence> LiveData<T>.bindSpannable(owner: LifecycleOwner, textView: TextView) {
    observeNotNull(owner) { textView.text = it }
}

fun LiveData<String>.bindHint(owner: LifecycleOwner, editText: EditText) {
    observeNotNull(owner) { editText.hint = it }
}

fun LiveData<Boolean>.visibleIf(owner: LifecycleOwner, view: View) {
    observeNotNull(owner) { view.visibility = if (it) View.VISIBLE else View.GONE }
}
