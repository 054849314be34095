package com.teldetro.aresx.splash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the foreground activity of the app. Work that needs an activity runs at once when one is
 * resumed, or waits until the next activity resumes.
 */
object AresXActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    private var currentActivity: WeakReference<Activity>? = null
    private val pending = ArrayDeque<(Activity) -> Unit>()

    fun runWithActivity(block: (Activity) -> Unit) {
        val activity = synchronized(this) {
            currentActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
                ?: run {
                    pending.addLast(block)
                    null
                }
        }
        activity?.runOnUiThread { block(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        val blocks = synchronized(this) {
            currentActivity = WeakReference(activity)
            val copy = pending.toList()
            pending.clear()
            copy
        }
        blocks.forEach { it(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        synchronized(this) {
            if (currentActivity?.get() === activity) currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
