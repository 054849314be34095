package com.lanberex.findnow.base

import kotlin.jvm.internal.Lambda

/**
 * Stateless singleton, so one instance serves every dialog needing a no-op.
 */
internal object NegativeEmptyAction : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(which: Int) {
        //We don't want to do anything when clicking buttons when they are not set.
    }
}
