/*
 * Callback object that does nothing and returns Unit when invoked.
 */
package com.lanberex.findnow.ui.search

internal object ActivityResultNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
