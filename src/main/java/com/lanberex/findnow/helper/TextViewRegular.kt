package com.lanberex.findnow.helper

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextViewRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleRes) {

    /**
     * createFromAsset throws if the font file is missing from assets.
     */
    init {
        val typeface = Typeface.createFromAsset(context.assets, "Roboto-Regular.ttf")
        setTypeface(typeface)
    }

}
