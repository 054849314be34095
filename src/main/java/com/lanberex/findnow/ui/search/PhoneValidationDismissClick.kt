/*
 * Button click handler that ignores the button index and does nothing.
 */
package com.lanberex.findnow.ui.search

internal object PhoneValidationDismissClick : Function1<Int, Unit> {
    override fun invoke(which: Int) {

    }
}
