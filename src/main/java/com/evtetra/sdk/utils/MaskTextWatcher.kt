/*
 * Appends fixed mask characters as the user types. When the length reaches a non-'#' mask
 * position, that character is added, so mask ##-## turns 12 into 12-.
 */
package com.evtetra.sdk.utils

import android.text.Editable
import android.text.TextWatcher

internal class MaskTextWatcher(private val mask: String) : TextWatcher {
    private var isRunning: Boolean = false
    private var isDeleting: Boolean = false

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun afterTextChanged(editable: Editable) {
        // Deletions are skipped so separators can be erased, and isRunning blocks re-entry caused
        // by the append.
        if (isRunning || isDeleting) return
        isRunning = true
        val editableLength = editable.length
        if (editableLength < mask.length && mask[editableLength] != '#') {
            editable.append(mask[editableLength])
        }
        isRunning = false
    }
}
