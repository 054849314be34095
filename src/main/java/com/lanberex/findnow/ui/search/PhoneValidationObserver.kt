/*
 * Shows each non-null phone validation message in PhoneValidationErrorDialog.
 */
package com.lanberex.findnow.ui.search

import androidx.lifecycle.Observer

internal class PhoneValidationObserver<T>(
    val fragment: SearchFragment
) : Observer<String?> {
    override fun onChanged(errorMessage: String?) {
        errorMessage?.let {
            fragment.showAlertDialog(
                PhoneValidationErrorDialog(
                    it,
                    this
                )
            )
            // Resetting phoneValidationText to null means each message shows once. The null
            // notification this causes is ignored by the let.
            fragment.viewModel.phoneValidationText.value = null
        }
    }
}
