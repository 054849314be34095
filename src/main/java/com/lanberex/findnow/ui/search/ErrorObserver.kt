/*
 * Observes failure messages and shows ErrorDialog for each non-null one.
 */
package com.lanberex.findnow.ui.search

import androidx.lifecycle.Observer

internal class ErrorObserver<T>(
    val fragment: SearchFragment
) : Observer<String?> {
    override fun onChanged(errorMessage: String?) {
        errorMessage?.let {
            it?.let {
                fragment.showAlertDialog(ErrorDialog(this))
            }
            // Clearing apiFailure stops the same failure from showing twice. The null notification
            // this causes is skipped by the outer let.
            fragment.viewModel.apiFailure.value = null
        }
    }
}
