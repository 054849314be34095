package com.evtetra.sdk.ui.custom_views.edit_text

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.LinearLayout
import com.evtetra.sdk.R
import com.evtetra.sdk.utils.toDp

/**
 * A row of one-digit boxes; typing moves to the next box, backspace on an empty box to the
 * previous one, and a pasted code is spread over the boxes.
 */
class VKPinEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val pins = mutableListOf<VKSinglePinEditText>()

    /** The digits typed so far, boxes in order. */
    val text: String
        get() = pins.joinToString("") { it.editText.text.toString() }

    init {
        orientation = HORIZONTAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VKPinEditText)
        val count = typedArray.getInt(R.styleable.VKPinEditText_pinCount, 0)
        typedArray.recycle()
        if (count > 0) initLayout(count, 40)
    }

    fun initLayout(count: Int, boxWidthDp: Int) {
        removeAllViews()
        pins.clear()
        repeat(count) { index ->
            val pin = VKSinglePinEditText(context)
            pin.layoutParams = LayoutParams(boxWidthDp.toDp(), LayoutParams.WRAP_CONTENT)
            pin.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty() && index + 1 < pins.size) {
                        pins[index + 1].editText.requestFocus()
                    }
                }
            })
            pin.editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    pin.editText.text.isEmpty() && index > 0
                ) {
                    pins[index - 1].editText.apply {
                        setText("")
                        requestFocus()
                    }
                    true
                } else false
            }
            pins.add(pin)
            addView(pin)
        }
        pins.firstOrNull()?.editText?.requestFocus()
    }

    /** Fills the boxes from the digits of text; extra digits are dropped. */
    fun setCopyText(text: String) {
        val digits = text.filter { it.isDigit() }
        pins.forEachIndexed { index, pin ->
            pin.editText.setText(digits.getOrNull(index)?.toString().orEmpty())
        }
    }

    fun clearEditTexts() {
        pins.forEach { it.editText.setText("") }
        pins.firstOrNull()?.editText?.requestFocus()
    }
}
