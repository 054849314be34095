/*
 * A Boolean observer that ignores every value it receives.
 */
package com.lanberex.findnow.ui.main

import androidx.lifecycle.Observer

private object NoOpBooleanObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {}
}
