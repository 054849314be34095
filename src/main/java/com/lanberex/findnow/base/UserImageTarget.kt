/*
 * Glide target that stores each loaded bitmap in the shared Constants.userImageAsBitmap.
 */
package com.lanberex.findnow.base

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanberex.findnow.utils.Constants

class UserImageTarget(width: Int, height: Int) : SimpleTarget<Bitmap>(width, height) {
    /**
     * Failures are not handled here, so the stored bitmap stays as it was.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Constants.userImageAsBitmap = resource
    }
}
