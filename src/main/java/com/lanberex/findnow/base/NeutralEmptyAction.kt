package com.lanberex.findnow.base

import kotlin.jvm.internal.Lambda

/**
 * Singleton no-op; the Int argument is accepted and ignored.
 */
internal object NeutralEmptyAction : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(which: Int) {
        //Default click handler for the neutral button does nothing.
    }
}
