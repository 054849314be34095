// Stands in for org.jetbrains.anko.custom.async (Anko Commons, not served): runs task on a background
// executor with an AnkoAsyncContext of the receiver.
package org.jetbrains.anko.custom

import org.jetbrains.anko.AnkoAsyncContext
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val ankoExecutor: ExecutorService =
    Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

fun <T> T.async(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return ankoExecutor.submit<Unit> { context.task() }
}
