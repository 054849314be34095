/*
 * Glide target that decodes at the requested width and height, then hands the bitmap to a
 * callback, or null when loading fails.
 */
package com.lanberex.findnow.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FragmentProfileBitmapTarget(
    width: Int,
    height: Int,
    private val fragment: BaseFragment,
    private val saveBitmap: (Bitmap?) -> Unit
) : SimpleTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        saveBitmap(resource)
    }

    /**
     * Null signals failure; the error drawable is not passed on.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        saveBitmap(null)
    }
}
