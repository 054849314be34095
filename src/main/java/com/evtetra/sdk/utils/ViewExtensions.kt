/*
 * Kotlin extension helpers that act directly on Android views, text fields, buttons, recycler
 * views and fragment managers, with no state shared between them. The fragment helpers tag each
 * fragment with its class simple name, so remove finds a fragment added by add or replace only
 * when given that same simple name. formatPhoneNumber installs a TextWatcher that calls
 * setMaxLength each time it rewrites the text. keyboardShowHideListener compares the visible
 * window frame with the root view height on every layout pass.
 */
package com.evtetra.sdk.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetra.sdk.R
import com.evtetra.sdk.core.util.Logger

// ページ遷移をイベントの戻るボタンを無効化する
fun View.disableBackPress() {
    // viewがフォーカスを受け取れるようにします
    isFocusableInTouchMode = true
    // ビューにフォーカスを設定する
    requestFocus()
    // viewに`KeyListner`を追加する
    setOnKeyListener { _, keyCode, event ->
        // 戻るキーのACTION_UPイベントを消費する
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
    }
}

/**
 * Assigning a one-element array replaces every filter already on the field, not only an earlier
 * length filter, so setMaxLength(11) leaves LengthFilter(11) as the only filter.
 */
fun EditText.setMaxLength(length: Int) {
    val maxLengthFilter = arrayOfNulls<InputFilter>(1)
    maxLengthFilter[0] = InputFilter.LengthFilter(length)
    filters = maxLengthFilter
}

fun TextView.setUnderline() {
    // This is a plain assignment, so only the underline flag stays set and any other paint flags
    // the view had are dropped.
    paintFlags = Paint.UNDERLINE_TEXT_FLAG
}

fun Button.setLeftIcon(drawable: Drawable) {
    // compoundDrawables is ordered left, top, right, bottom, so indexes 1 to 3 keep the current
    // top, right and bottom drawables and only the left one changes.
    setCompoundDrawablesWithIntrinsicBounds(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * Same as the Drawable overload, but the resource is resolved through ContextCompat with the
 * view's context.
 */
fun Button.setLeftIcon(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(context, drawableId),
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * The dimension is read as whole pixels, and nothing is added if context is null. Each call adds
 * one more decoration instead of replacing an earlier one.
 */
fun RecyclerView.addVerticalSpace(@DimenRes resId: Int = R.dimen.margin_evtetra_5) {
    context?.resources?.getDimensionPixelSize(
        resId
    )?.let { space ->
        addItemDecoration(
            VerticalSpaceItemDecoration(
                space
            )
        )
    }
}

// フラグメント置換処理
fun FragmentManager.replace(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    containerId: Int = R.id.verification_container
) {
    // Two instances of the same fragment class get the same tag and the same back stack entry
    // name.
    val tag = fragment.javaClass.simpleName
    try {
        beginTransaction().apply {
            if (addToBackStack) {
                addToBackStack(tag)
            }
            addDefaultAnimations()
            replace(containerId, fragment, tag)
            // commit runs later, not at once, and throws IllegalStateException after the activity
            // state has been saved.
            commit()
        }
    } catch (e: Exception) {
        // Any exception is only logged, so the caller gets no signal that the fragment was not
        // shown.
        Logger.error(e.message)
    }

}

// フラグメント追加処理
fun FragmentManager.add(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    containerId: Int = R.id.verification_container
) {
    // beginTransaction is outside the try, and only IllegalStateException is caught, while replace
    // catches every exception.
    val fragmentTransaction = beginTransaction()
    try {
        fragmentTransaction.apply {
            val tag = fragment.javaClass.simpleName
            // add returns the same transaction, so addToBackStack in the nested apply applies to
            // this transaction.
            add(containerId, fragment, tag).apply {
                if (addToBackStack) {
                    addToBackStack(tag)
                }
            }
            commit()
        }
    } catch (e: IllegalStateException) {
        Logger.error(e.message)
    }
}

// フラグメント削除処理
fun FragmentManager.remove(tag: String) {
    // Nothing happens when no fragment has the tag, and the removal is not put on the back stack.
    findFragmentByTag(tag)?.let { fragment ->
        beginTransaction().remove(fragment).commit()
    }
}

/**
 * Requires the view to have a background drawable, which is tinted in place.
 */
fun View.updateBackground(color: Int) {
    background.setTint(color)
}

fun View.updateBackground(colorCode: String) {
    // colorCode comes without the leading '#', so "FF0000" becomes "#FF0000". parseColor throws
    // IllegalArgumentException on a format it does not know.
    val color = Color.parseColor("#${colorCode}")
    background.setTint(color)
}

fun TextView.updateTextColor(colorCode: String) {
    val color = Color.parseColor("#${colorCode}")
    setTextColor(color)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun EditText.showSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        this,
        SHOW_IMPLICIT
    )
}

fun EditText.formatPhoneNumber(maxLength: Int) {
    // setText inside afterTextChanged fires this watcher again, and the flag makes that nested
    // call do nothing.
    var isCanChange = true
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Runs only when the text has more than two characters. For example, "+1(" has three
            // characters and is rewritten to "1".
            if (isCanChange && editable.toString().length > 2) {
                isCanChange = false
                // Only the characters '+', '(' and ')' are removed, so "+81(90)" becomes "8190".
                val value = editable.toString()
                    .replace("+", "")
                    .replace("(", "")
                    .replace(")", "")

                setText(value)
                try {
                    // setText applies the length filter from an earlier call, so the text can end
                    // up shorter than value and this can throw. The exception is ignored.
                    setSelection(value.length)
                } catch (e: Exception) {

                }
                // The filter is installed again on every rewrite, and it replaces all other
                // filters.
                setMaxLength(maxLength)
                isCanChange = true
            }
        }
    })
}

fun View.keyboardShowHideListener(showListener: () -> Unit, hideListener: () -> Unit) {
    // The listener is never removed, and it calls one of the two callbacks on every layout pass,
    // not only when the keyboard state changes.
    viewTreeObserver.addOnGlobalLayoutListener {
        val visibleFrame = Rect()
        // visibleFrame will be populated with the coordinates of your view that area still visible.
        getWindowVisibleDisplayFrame(visibleFrame)

        val screenHeight: Int = rootView.height
        // visibleFrame.bottom is the position above soft keypad or device button.
        // if keypad is shown, the visibleFrame.bottom is smaller than that before.
        val keypadHeight = screenHeight - (visibleFrame.bottom - visibleFrame.top)
        // The threshold is in pixels. A value of 500 or less counts as hidden.
        if (keypadHeight > 500) {
            showListener()
        } else {
            hideListener()
        }
    }
}

fun View.setConstraintLayoutMargins(topMargin: Int, leftMargin: Int, rightMargin: Int) {
    (layoutParams as ConstraintLayout.LayoutParams).apply {
        this.topMargin = topMargin
        this.leftMargin = leftMargin
        this.rightMargin = rightMargin
        // Setting the View's layoutParams again requests a new layout, so the changed margins take
        // effect.
        layoutParams = this
    }
}
