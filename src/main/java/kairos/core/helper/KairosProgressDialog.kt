/*
 * Wraps an AlertDialog whose only view is an indeterminate ProgressBar tinted with a color
 * resource. setConfig adjusts cancelability and color before show; show builds and shows the
 * dialog on the given context and, when that context is an AppCompatActivity, observes its
 * lifecycle so that ON_STOP runs dismiss. dismiss closes the dialog and then always drops the
 * builder, the context reference and the observer.
 */
package kairos.core.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import kairos.core.R

/**
 * Shows an undimmed, transparent spinner dialog that is not cancelable by default and that closes itself
 * when an AppCompatActivity host stops.
 */
class KairosProgressDialog : LifecycleObserver {

    private var context: WeakReference<Context>? = null
    var alert: AlertDialog? = null
    private var lifecycleRegistry: Lifecycle? = null
    private var isCancelable: Boolean = false

    private var alertBuilder: AlertDialog.Builder? = null
    private var progressBarColor: Int = R.color.colorAccent

    fun setConfig(
        lifecycleRegistry: LifecycleRegistry? = null,
        isCancelable: Boolean? = false,
        progressBarColor: Int? = null
    ) {
        // Each null argument leaves the current value unchanged.
        if (lifecycleRegistry != null) {
            this.lifecycleRegistry = lifecycleRegistry
        }

        if (isCancelable != null) {
            this.isCancelable = isCancelable
        }

        if (progressBarColor != null) {
            this.progressBarColor = progressBarColor
        }
    }


    fun show(context: WeakReference<Context>) {
        this.context = context
        // Replaces any registry set earlier through setConfig or setLifeCycleRegistry with the
        // activity's own lifecycle, or with null for other contexts.
        lifecycleRegistry = if (context.get() is AppCompatActivity) {
            (context.get() as AppCompatActivity).lifecycle
        } else {
            null
        }

        // Removing first keeps a repeated show from registering the same observer twice.
        lifecycleRegistry?.removeObserver(this)
        lifecycleRegistry?.addObserver(this)

        // If the referenced context has been collected, no builder is made and nothing is shown.
        alertBuilder = context.get()?.let {
            AlertDialog.Builder(it).setView(
                ProgressBar(context.get()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    indeterminateTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(resources, progressBarColor, null)
                    )
                }
            ).setCancelable(isCancelable)
        }

        alert = alertBuilder?.show()
        alert?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert?.window?.setDimAmount(0.0f)
    }

    fun setLifeCycleRegistry(lifecycleRegistry: LifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun dismiss() {
        try {
            alert?.dismiss()
        } catch (exception: Exception) {
            Log.d("asd", exception.message, exception)
        } finally {
            alertBuilder = null
            context?.clear()
            lifecycleRegistry?.removeObserver(this)
        }
    }

}
