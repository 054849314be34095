package com.lanberex.findnow.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * The "add photo" badge shows only while the profile has no photo.
 */
@BindingAdapter("addVisibility")
fun addVisibility(view: View, photo: String?) {
    view.visibility = if (photo.isNullOrEmpty()) View.VISIBLE else View.GONE
}

/**
 * Loads the photo URL or file path with Glide; the listener hears both outcomes (an empty value
 * fails, so a screen waiting on the listener stops its loading).
 */
@BindingAdapter("imageUrl", "requestListener", requireAll = false)
fun setImage(view: ImageView, url: String?, listener: RequestListener<Drawable>?) {
    Glide.with(view)
        .load(url)
        .listener(listener)
        .into(view)
}
