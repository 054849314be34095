// Stands in for org.jetbrains.anko.coroutines.experimental.POOL (Anko Coroutines, not served): the shared
// background dispatcher.
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

@JvmField
val POOL: CoroutineDispatcher =
    Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors()).asCoroutineDispatcher()
