/*
 * Shows a row of numeric single-character EditTexts for entering a code of charCount characters.
 * It keeps the typed characters in typedCode and reports the joined string to
 * otpCodeChangeListener once no slot is blank. init inflates the layout, reads the count, rebuilds
 * typedCode and creates the inputs, and each input's TextWatcher then writes its slot and moves
 * focus. Child positions from 1 up hold the inputs, so the input for typedCode[i] is child i + 1.
 */
package com.evtetra.sdk.ui.custom

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.evtetra.sdk.R

@Keep
class OtpCodeView : LinearLayout {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    var otpCodeChangeListener: OtpCodeChangeListener? = null
    private var charCount: Int = 3
    /**
     * Holds one char per input, with a space marking an empty slot; init replaces it once
     * charCount is final.
     */
    private var typedCode = CharArray(charCount) { ' ' }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.vk_view_otp_code, this)

        attrs?.let { attributeSet ->
            val typedArray = context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.OtpCodeView,
                0, 0
            )
            // The fallback here is 0, not the field's 3, so a layout that omits ocvCharCount gets
            // no inputs.
            charCount = typedArray.getInteger(R.styleable.OtpCodeView_ocvCharCount, 0)
            typedArray.recycle()
        }

        // Must follow the attribute read, otherwise typedCode keeps the old size while the
        // watchers index it by the new input count.
        typedCode = CharArray(charCount) { ' ' }

        createInputs(charCount)
        selectInput(1)
    }

    private fun createInputs(charCount: Int) {
        repeat(charCount) { index ->
            val editText = EditText(context).apply {
                // The view id is the typedCode index, starting at 0.
                id = index
                updateStyle(
                    this,
                    ContextCompat.getColor(
                        context,
                        android.R.color.black
                    )
                )
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //Not used
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Deleting the character blanks the slot and focuses child index, the input
                    // before this one; for the first input that is position 0, which selectInput
                    // ignores.
                    if (s.isEmpty()) {
                        typedCode[index] = ' '
                        selectInput(index)
                    } else if (s.length <= 1) {
                        typedCode[index] = s[0]
                        // index + 2 is the child after this input; past the last input it equals
                        // childCount and focus stays put.
                        selectInput(index + 2)
                    } else {
                        // Two or more characters, e.g. "12" into the first of four inputs, give
                        // typedCode[0] = '1' and typedCode[1] = '2'; only the first two characters
                        // are used, and each setText reruns the single-character branch on that
                        // input.
                        var counter = index
                        typedCode[counter++] = s[0]
                        updateInputField(counter, s[0])
                        // On the last input there is no next slot, so the second character is
                        // dropped.
                        if (counter < typedCode.size) {
                            typedCode[counter] = s[1]
                            ++counter
                            updateInputField(counter, s[1])
                            selectInput(counter)
                        }
                        // The watchers run by setText above have already notified the listener.
                        return
                    }

                    notifyListener()
                }

                override fun afterTextChanged(s: Editable?) {
                    //Not used
                }
            })
            addView(editText)
        }
    }

    private fun notifyListener() {
        // Fires only when every slot holds a non-space character.
        if (typedCode.firstOrNull { it == ' ' } == null) {
            otpCodeChangeListener?.onOtpCodeChanged(String(typedCode))
            val manager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput switches the soft keyboard between shown and hidden rather than only
            // opening it.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }

    private fun selectInput(inputIndex: Int) {
        // Positions outside 1 until childCount are skipped, so index 0 and index + 2 past the last
        // input never reach getChildAt.
        if (inputIndex in 1..(childCount - 1)) {
            getChildAt(inputIndex).requestFocus()
        }
    }

    private fun updateInputField(index: Int, charValue: Char) {
        (getChildAt(index) as? EditText)?.setText(charValue.toString())
    }

    private fun updateStyle(editText: EditText, color: Int) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
        editText.setTextColor(color)
        // mutate() gives this input its own drawable state, so the tint does not recolour other
        // views sharing the background.
        editText.background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        editText.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun clearCode() {
        // Each setText("") runs that input's watcher, blanking its slot and moving focus back;
        // selectInput(1) then leaves focus on the first input.
        for (i in 1 until childCount) {
            val editText = getChildAt(i) as EditText
            editText.setText("")
        }
        selectInput(1)
    }

    /**
     * init(null) skips the attribute read, so the new length is kept; removeAllViews also drops
     * the inflated layout, which init inflates again.
     */
    fun updateCharCount(length: Int) {
        charCount = length
        removeAllViews()
        init(null)
    }
}
