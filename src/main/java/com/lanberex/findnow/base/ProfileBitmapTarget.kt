/*
 * Glide target that requests a bitmap of the given width and height and hands the loaded bitmap to
 * the saveBitmap callback.
 */
package com.lanberex.findnow.base

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class ProfileBitmapTarget(width: Int, height: Int, private val activity: BaseActivity, private val saveBitmap: (Bitmap) -> Unit) :
    SimpleTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The transition is ignored.
        saveBitmap(resource)
    }
}
