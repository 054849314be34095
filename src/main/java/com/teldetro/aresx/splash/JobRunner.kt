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
            // Each assignment runs at most one queued block; the rest wait for later assignments.
            runQueue()
        }
    private val queue = LinkedList<(Activity) -> Unit>()

    fun push(block: (Activity) -> Unit) {
        activity.get()?.let {
            block(it)
        } ?: queue.push(block)
    }

    private fun runQueue() {
        activity.get()?.let {
            try {
                queue.pop()(it)
            } catch (e: NoSuchElementException) {
                Log.d(
                    "JobRunner - runQueue",
                    "${e.message}"
                )
            }

        }
    }
}
