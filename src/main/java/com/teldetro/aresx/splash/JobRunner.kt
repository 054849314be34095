/*
 * Defers work that needs an Activity: push runs a block at once while the weakly held activity is
 * alive, otherwise queues it, and each assignment to activity drains the queue in push order.
 */
package com.teldetro.aresx.splash

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.NoSuchElementException

class JobRunner {
    var activity = WeakReference<Activity>(null)
        set(value) {
            field = value
            // Each assignment runs every queued block, in the order they were pushed.
            runQueue()
        }
    private val queue = LinkedList<(Activity) -> Unit>()

    fun push(block: (Activity) -> Unit) {
        activity.get()?.let {
            block(it)
        } ?: queue.add(block)
    }

    private fun runQueue() {
        activity.get()?.let {
            try {
                // A NoSuchElementException, even one thrown by a block, stops draining and leaves
                // later blocks queued.
                while (queue.isNotEmpty()) queue.pop()(it)
            } catch (e: NoSuchElementException) {
                Log.d(
                    "JobRunner - runQueue",
                    "${e.message}"
                )
            }

        }
    }
}
