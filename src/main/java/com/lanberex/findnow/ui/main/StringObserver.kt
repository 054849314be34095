/*
 * Shows the string error alert for each new value, but only while the shared apiCalled flag, read
 * at every change, is false.
 */
package com.lanberex.findnow.ui.main

import androidx.lifecycle.Observer

import kotlin.jvm.internal.Ref

class StringObserver(val activity: MainActivity, private val apiCalled: Ref.BooleanRef) : Observer<String> {
    override fun onChanged(value: String) {
        if (value != null && !apiCalled.element)
            activity.showAlertDialog(StringErrorDialog(this))
    }
}
