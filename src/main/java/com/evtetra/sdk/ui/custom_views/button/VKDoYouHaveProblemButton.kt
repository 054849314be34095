/*
 * LinearLayout that inflates its "do you have a problem" layout into itself and exposes only the
 * title TextView, so callers set the text while the rest stays private.
 */
package com.evtetra.sdk.ui.custom_views.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetra.sdk.databinding.VkDoYouHaveProblemButtonBinding

internal class VKDoYouHaveProblemButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = VkDoYouHaveProblemButtonBinding.inflate(LayoutInflater.from(context), this, true)
    val textView: TextView
        get() = binding.tvDoYouHaveProblem
}
