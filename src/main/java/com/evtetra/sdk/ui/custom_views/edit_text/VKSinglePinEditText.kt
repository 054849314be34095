/*
 * A wrapper that inflates its single-field layout into itself and exposes that field, which the
 * layout names etPhoneNumber, as editText for callers to read or configure.
 */
package com.evtetra.sdk.ui.custom_views.edit_text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.evtetra.sdk.databinding.VkSinglePinEdittextBinding

class VKSinglePinEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = VkSinglePinEdittextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val editText: EditText
        get() {
            return binding.etPhoneNumber
        }
}
