/*
 * Positive-button click handler that ignores the index and does nothing.
 */
package com.lanberex.findnow.base

internal object PositiveNoOpClick : (Int) -> Unit {
    override fun invoke(which: Int) {

    }
}
