/*
 * Watches the clipboard while a fragment is active and hands a newly copied code to
 * copyCodeListener when it is exactly codeLength digits. The clipboard text present at onStart is
 * remembered so that it is not reported. Checks run on each onResume and whenever the window
 * regains focus.
 */
package com.evtetra.sdk.utils

import android.view.ViewTreeObserver
import androidx.core.text.isDigitsOnly
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class CopyCodeUtility(
    private val fragment: Fragment,
    private val codeLength: Int,
    private val copyCodeListener: (String) -> Unit,
) : DefaultLifecycleObserver {

    private var firstCopyCode = ""

    private val focusListener: ViewTreeObserver.OnWindowFocusChangeListener by lazy {
        ViewTreeObserver.OnWindowFocusChangeListener {
            if (it) {
                copyCode()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        fragment.activity?.getCopyText()?.let {
            firstCopyCode = it.toString()
        }

        fragment.view?.viewTreeObserver?.addOnWindowFocusChangeListener(focusListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        copyCode()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        fragment.view?.viewTreeObserver?.removeOnWindowFocusChangeListener(focusListener)
    }

    private fun copyCode() {
        fragment.activity
            ?.getCopyText()
            ?.let {
                // firstCopyCode is overwritten on a match, so the same code is reported once even
                // if focus returns repeatedly; with codeLength 4, "1234" is accepted but "12a4"
                // and "12345" are not.
                if (firstCopyCode != it.toString() && codeLength == it.length && it.isDigitsOnly()) {
                    firstCopyCode = it.toString()
                    copyCodeListener.invoke(it.toString())
                }
            }
    }
}
