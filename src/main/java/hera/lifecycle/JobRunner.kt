package hera.lifecycle

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.NoSuchElementException

/**
 * A small class that allows you to process asynchronous API calls, after the Activity reference is set
 */

class JobRunner {

    /**
     * Held weakly so the runner doesn't keep the activity alive; once it is collected, new jobs
     * queue again.
     */
    var activity: WeakReference<Activity> = WeakReference(null)
        /**
         * Supply the activity here once you receive it asynchronously. Queued jobs are run as soon as it is set.
         */
        set(value) {
            field = value
            runQueue()
        }

    private val queue = LinkedList<(Activity) -> Unit>()

    fun push(block: (Activity) -> Unit) {
        // Runs at once if the activity is reachable, else queues; jobs are added at the tail, so queued
        // jobs run oldest first.
        activity.get()?.apply {
            block(this)
        } ?: queue.add(block)
    }

    private fun runQueue() {
        activity.get()?.apply {
            try {
                // A NoSuchElementException, even from a job, ends the drain; jobs left stay queued
                // until the next assignment.
                while (queue.isNotEmpty()) {
                    val request = queue.pop()
                    request.invoke(this)
                }
            } catch (noSuchElementException: NoSuchElementException) {
                /* Do nothing */
            }
        }
    }
}
