/*
 * Watches the clipboard while a fragment is shown, looking for a copied number that contains the
 * origin phone number from sendCallResult. It passes the digits that follow that number to
 * copyNumberListener. onStart records the current clipboard text and registers a window-focus
 * listener that re-checks the clipboard whenever focus returns; onStop unregisters it. onPause
 * marks that the screen has been left once, so a number is reported only after the user comes
 * back.
 */
package com.evtetra.sdk.utils

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetra.sdk.core.model.response.call.SendCallResult

internal class CopyCallerNumberUtility(
    private val sendCallResult: SendCallResult?,
    private val fragment: Fragment,
    private val copyNumberListener: (String) -> Unit,
) : DefaultLifecycleObserver {

    private var isOpenFirstTime: Boolean = true
    private var copiedFirstPhoneNumber = ""
    var copyTextFormat = ""

    private val focusListener: ViewTreeObserver.OnWindowFocusChangeListener by lazy {
        ViewTreeObserver.OnWindowFocusChangeListener {
            if (it) {
                copyNumber()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Remembered so that text already on the clipboard before this screen opened is never
        // reported.
        fragment.activity?.getCopyText()?.let {
            copiedFirstPhoneNumber = it.toString()
        }

        fragment.view?.viewTreeObserver?.addOnWindowFocusChangeListener(focusListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        isOpenFirstTime = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        fragment.view?.viewTreeObserver?.removeOnWindowFocusChangeListener(focusListener)
    }

    private fun copyNumber() {
        fragment.activity
            ?.getCopyText()
            ?.let { copiedNumber ->
                val number = copiedNumber.toString()
                    .replace(sendCallResult?.originPhoneNumberAreaCode ?: "", "")
                // Example: with area code "+7" and origin number "999", the clipboard text
                // "+79991234" becomes "9991234", and the listener receives "1234".
                if (!isOpenFirstTime &&
                    number.isBigDecimal() &&
                    number.contains(sendCallResult?.originPhoneNumber ?: "") &&
                    copiedFirstPhoneNumber != copiedNumber.toString()
                ) {
                    // Keep only the digits that follow the origin phone number
                    val phoneNumber = number
                        .replaceBefore(sendCallResult?.originPhoneNumber ?: "", "")
                        .replace(sendCallResult?.originPhoneNumber ?: "", "")

                    copyNumberListener.invoke(phoneNumber)
                }
            }
    }
}
