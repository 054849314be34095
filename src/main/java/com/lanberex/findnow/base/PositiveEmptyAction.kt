package com.lanberex.findnow.base

import kotlin.jvm.internal.Lambda

/**
 * Suppression covers which, the argument this singleton no-op never reads.
 */
@Suppress("UNUSED_PARAMETER")
internal object PositiveEmptyAction : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(which: Int) {}
}
