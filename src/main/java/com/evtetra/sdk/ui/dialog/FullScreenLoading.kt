package com.evtetra.sdk.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import com.evtetra.sdk.R

/**
 * A window-wide dialog with a spinner that blocks touches while a request runs.
 */
class FullScreenLoading(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun showLoading() {
        if (activity.isFinishing || dialog?.isShowing == true) return
        dialog = Dialog(activity, R.style.vk_FullScreenLoading).apply {
            setContentView(R.layout.vk_full_screen_loading)
            setCancelable(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            show()
        }
    }

    fun hideLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
