package com.teldetro.desk360.themev2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The create-ticket button: a row holding its icon and text, in the theme's button colour. */
class Desk360CreateScreenButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setBackgroundColor(Desk360Theme.buttonBackgroundColor)
    }
}

class Desk360CreateScreenButtonIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        setColorFilter(Desk360Theme.buttonTextColor)
    }
}

class Desk360CreateScreenButtonText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextColor(Desk360Theme.buttonTextColor)
    }
}

class Desk360CreateScreenFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextColor(Desk360Theme.footerTextColor)
    }
}

class Desk360CreateScreenUploadText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextColor(Desk360Theme.uploadTextColor)
    }
}

class Desk360FileNameText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setTextColor(Desk360Theme.fileNameTextColor)
    }
}
