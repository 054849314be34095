/*
 * Callback object that does nothing when invoked, filling a () -> Unit slot.
 */
package com.lanberex.findnow.ui.search

internal object NoOpHandleClick : () -> Unit {
    override fun invoke() {

    }
}
