/*
 * Custom LinearLayout button that inflates its layout into itself and uses the styled attributes
 * to pick the arrow image and whether it shows; callers reach only the title through textView.
 */
package com.evtetra.sdk.ui.custom_views.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evtetra.sdk.R
import com.evtetra.sdk.databinding.VkLayoutButtonBinding
import com.evtetra.sdk.utils.gone
import com.evtetra.sdk.utils.show

class VKButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class ButtonType {
        WITH_ICON, WITH_OUT_ICON
    }

    private val binding = VkLayoutButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VKButton)

        val leftIcon: Int =
            typedArray.getResourceId(R.styleable.VKButton_android_icon, R.drawable.vk_ic_right_arrow)

        binding.ivRightArrow.setImageResource(leftIcon)

        // buttonType is an ordinal into ButtonType, so 0 shows the arrow and 1 hides it; 1 is also
        // the default when the attribute is unset.
        when (ButtonType.values()[typedArray.getInt(R.styleable.VKButton_buttonType, 1)].toString()) {
            ButtonType.WITH_ICON.name -> binding.ivRightArrow.show()
            ButtonType.WITH_OUT_ICON.name -> binding.ivRightArrow.gone()
        }
        // Recycle only after all attributes are read, because the TypedArray can't be used
        // afterwards.
        typedArray.recycle()
    }

    val textView: TextView
        get() = binding.tvButtonTitle
}
