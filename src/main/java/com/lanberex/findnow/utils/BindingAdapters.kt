package com.lanberex.findnow.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

<<<<<<< HEAD
/**
 * The "add photo" badge shows only while the profile has no photo.
 */
=======
@BindingAdapter("imageUrl", "requestListener")
fun setImage(view: ImageView, url: String?, listener: RequestListener<Drawable>?) {
    if (url.isNullOrEmpty()) return
    Glide.with(view).load(url).listener(listener).into(view)
}

// The add-photo mark shows only while there is no photo.
>>>>>>> legacy2
@BindingAdapter("addVisibility")
fun addVisibility(view: View, photo: String?) {
    view.visibility = if (photo.isNullOrEmpty()) View.VISIBLE else View.GONE
}
<<<<<<< HEAD

/**
 * Loads the photo URL or file path with Glide; the listener hears both outcomes. An empty value
 * loads nothing and leaves the view's own image.
 */
@BindingAdapter("imageUrl", "requestListener", requireAll = false)
fun setImage(view: ImageView, url: String?, listener: RequestListener<Drawable>?) {
    if (url.isNullOrEmpty()) return
    Glide.with(view)
        .load(url)
        .listener(listener)
        .into(view)
}
=======
>>>>>>> legacy2
